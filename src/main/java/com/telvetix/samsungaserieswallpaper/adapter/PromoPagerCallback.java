/*
 * Picasso listener tied to one PromoPagerAdapter page, hiding that page's spinner when the image
 * load ends; success and error do the same, so a failed load leaves the page without image or
 * spinner.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ProgressBar;

import com.squareup.picasso.Callback;

final class PromoPagerCallback implements Callback {

    final PromoPagerAdapter adapter;
    final ProgressBar progressBar;

    PromoPagerCallback(PromoPagerAdapter adapter, ProgressBar progressBar) {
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
