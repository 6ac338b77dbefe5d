/*
 * Retry button for the home server-error panel. It hides the panel, reruns loadHome and then shows
 * the loading bar. On the UI thread this still happens before any onPostExecute of the new task
 * can run.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.view.View;

final class HomeServerRetryListener implements View.OnClickListener {
    final HomeFragment fragment;

    HomeServerRetryListener(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    @Override
    public final void onClick(View view){
        fragment.serverDialog.setVisibility(View.GONE);
        fragment.loadHome();
        fragment.loadingBar.setVisibility(View.VISIBLE);
    }
}
