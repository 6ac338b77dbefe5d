/*
 * Retry button for the favourites no-internet panel. It hides the panel and calls loadFavourites,
 * which shows the panel again if the device is still offline.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

final class FavouriteInternetRetryListener implements View.OnClickListener {
    final FavouriteFragment fragment;

    FavouriteInternetRetryListener(FavouriteFragment target) {
        fragment = target;
    }

    @Override
    public final void onClick(View view){
        fragment.internetDialog.setVisibility(View.GONE);
        fragment.loadFavourites();
    }
}
