/*
 * Sets the favourites viewer's action to 2 before calling saveOrApply, which reads that field. The
 * sibling listeners use 0 and 1.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class FavouriteModePopularClickListener implements android.view.View.OnClickListener {
    final FavourtiteViewActivity activity;

    FavouriteModePopularClickListener(FavourtiteViewActivity favourtiteViewActivity) {
        this.activity = favourtiteViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.action = 2;
        this.activity.saveOrApply();
    }
}
