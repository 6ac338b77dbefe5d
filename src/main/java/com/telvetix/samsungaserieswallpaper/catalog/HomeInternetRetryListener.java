/*
 * Retry button for the home no-internet panel. It hides the panel, shows the loading bar again and
 * reruns loadHome, which hides the bar if the device is still offline.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

final class HomeInternetRetryListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeInternetRetryListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view){
        fragment.internetDialog.setVisibility(View.GONE);
        fragment.loadingBar.setVisibility(View.VISIBLE);
        fragment.loadHome();
    }
}
