/*
 * Turns a tap at a list index into a market details view for that app's package, started from the
 * fragment held by the task.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;
import android.net.Uri;

import com.telvetix.samsungaserieswallpaper.ItemClickCallback;
import com.telvetix.samsungaserieswallpaper.model.AppInfo;

/**
 * Opens the store page of the tapped app in the more apps list.
 */
final class AppItemClickListener implements ItemClickCallback {
    final LoadWallpapersTask task;

    AppItemClickListener(LoadWallpapersTask loadTask) {
        task = loadTask;
    }

    @Override
    public final void onItemClick(int index){
        // The index must be valid in HomeFragment2's static list and name an AppInfo there.
        AppInfo app = (AppInfo) HomeFragment2.wallpapers.get(index);
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + app.packageName));
        task.homeFragment.startActivity(intent);
    }
}
