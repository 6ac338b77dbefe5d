/*
 * Sets the favourites viewer's action to 1 before calling saveOrApply, which reads that field. The
 * sibling listeners use 0 and 2.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class FavouriteModeNewClickListener implements android.view.View.OnClickListener {
    final FavourtiteViewActivity activity;

    FavouriteModeNewClickListener(FavourtiteViewActivity favourtiteViewActivity) {
        this.activity = favourtiteViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.action = 1;
        this.activity.saveOrApply();
    }
}
