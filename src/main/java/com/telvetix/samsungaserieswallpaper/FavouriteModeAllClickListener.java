/*
 * Sets the favourites viewer's action to 0 before calling saveOrApply, which reads that field. The
 * sibling listeners do the same with 1 and 2.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class FavouriteModeAllClickListener implements android.view.View.OnClickListener {
    final FavourtiteViewActivity activity;

    FavouriteModeAllClickListener(FavourtiteViewActivity favourtiteViewActivity) {
        this.activity = favourtiteViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.action = 0;
        this.activity.saveOrApply();
    }
}
