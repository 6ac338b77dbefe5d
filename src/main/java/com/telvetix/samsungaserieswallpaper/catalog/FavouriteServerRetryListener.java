/*
 * Retry button for the favourites server-error panel. It hides that panel and starts the
 * connectivity check and load again through loadFavourites.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

final class FavouriteServerRetryListener implements View.OnClickListener {
    final FavouriteFragment fragment;

    FavouriteServerRetryListener(FavouriteFragment target) {
        fragment = target;
    }

    @Override
    public final void onClick(View view){
        fragment.serverDialog.setVisibility(View.GONE);
        fragment.loadFavourites();
    }
}
