package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

/**
 * Hides the server error dialog and retries loading the list.
 */
final class ServerDialogClickListener implements View.OnClickListener {
    final HomeFragment2 homeFragment;

    ServerDialogClickListener(HomeFragment2 fragment) {
        this.homeFragment = fragment;
    }


    @Override
    public void onClick(View v) {
        // Hides the dialog first. If the device is offline, loadWallpapers then shows the internet
        // dialog instead.
        homeFragment.serverDialog.setVisibility(View.GONE);
        homeFragment.loadWallpapers();
    }
}
