/*
 * Retry button for the latest server-error panel. It hides that panel and starts the connectivity
 * check and list build again through loadLatest.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

final class LatestServerRetryListener implements View.OnClickListener {
    final LatestFragment fragment;

    LatestServerRetryListener(LatestFragment targetFragment) {
        fragment = targetFragment;
    }

    @Override
    public final void onClick(View view){
        fragment.serverDialog.setVisibility(View.GONE);
        fragment.loadLatest();
    }
}
