package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.a.a.m;

/**
 * Hides a featured page's spinner once its image request ends.
 */
final class FeaturedPagerCallback implements m {

    final FeaturedPagerAdapter adapter;
    final ProgressBar progressBar;

    FeaturedPagerCallback(FeaturedPagerAdapter adapter, ProgressBar progressBar) {
        this.adapter = adapter;
        this.progressBar = progressBar;
    }

    // image loaded
    @Override
    public final void a() {
        // Success and failure both only hide the spinner, leaving no error image.
        progressBar.setVisibility(View.GONE);
    }

    // image failed to load
    @Override
    public final void b() {
        progressBar.setVisibility(View.GONE);
    }

}
