/*
 * Picasso listener for a WallpaperPagerAdapter page that hides the page's spinner when its image
 * load ends, whether it succeeded or failed, so a failed page shows neither image nor spinner.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

final class PagerImageCallback implements Callback {

    final WallpaperPagerAdapter adapter;
    final ProgressBar progressBar;

    PagerImageCallback(WallpaperPagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    // image loaded
    @Override
    public final void onSuccess() {
        progressBar.setVisibility(View.GONE);
    }

    // image failed to load
    @Override
    public final void onError() {
        progressBar.setVisibility(View.GONE);
    }

}
