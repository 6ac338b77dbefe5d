package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;

import com.a.a.m;

/**
 * Hides the holder's spinner when the image request finishes, on success or on failure.
 */
final class HomeImageCallback implements m {

    final HomeRecyclerAdapter adapter;
    final HomeViewHolder holder;

    HomeImageCallback(HomeRecyclerAdapter adapter, HomeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // image loaded
    @Override
    public final void a() {
        // The holder may be rebound to another item by then, so the spinner hidden may belong to
        // the newer bind.
        holder.progressBar.setVisibility(View.GONE);
    }

    // image failed to load
    @Override
    public final void b() {
        holder.progressBar.setVisibility(View.GONE);
    }

}
