/*
 * Retry handler for the offline panel: it hides the panel and calls loadWallpapers, which checks
 * the connection again and may show the panel once more.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

final class InternetDialogClickListener implements View.OnClickListener {
    final HomeFragment2 homeFragment;
     InternetDialogClickListener(HomeFragment2 fragment) {
        this.homeFragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        homeFragment.internetDialog.setVisibility(View.GONE);
        homeFragment.loadWallpapers();
    }
}
