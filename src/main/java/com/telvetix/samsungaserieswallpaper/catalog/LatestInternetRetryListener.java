/*
 * Retry button for the latest no-internet panel. It hides the panel and calls loadLatest, which
 * shows it again if the device is still offline.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

final class LatestInternetRetryListener implements View.OnClickListener {
    final LatestFragment fragment;

    LatestInternetRetryListener(LatestFragment targetFragment) {
        fragment = targetFragment;
    }

    @Override
    public final void onClick(View view){
        fragment.internetDialog.setVisibility(View.GONE);
        fragment.loadLatest();
    }
}
