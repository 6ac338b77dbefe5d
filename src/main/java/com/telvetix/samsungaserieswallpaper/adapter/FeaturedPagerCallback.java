/*
 * Picasso load listener for a page of FeaturedPagerAdapter that hides the page's spinner once
 * loading ends, on success or failure alike, so a failed image leaves an empty page rather than a
 * spinning one.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

final class FeaturedPagerCallback implements Callback {

    final FeaturedPagerAdapter adapter;
    /**
     * Spinner of the one page whose load this callback reports.
     */
    final ProgressBar progressBar;

    FeaturedPagerCallback(FeaturedPagerAdapter adapter, ProgressBar progressBar) {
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
