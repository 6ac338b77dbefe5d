/*
 * Picasso load listener for a HomeRecyclerAdapter tile; it hides the tile's spinner when loading
 * ends, with the same result on success and on error, since no failure image is set.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

final class HomeImageCallback implements Callback {

    final HomeRecyclerAdapter adapter;
    final HomeViewHolder holder;

    HomeImageCallback(HomeRecyclerAdapter adapter, HomeViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // image loaded
    @Override
    public final void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
    }

    // image failed to load
    @Override
    public final void onError() {
        holder.progressBar.setVisibility(View.GONE);
    }

}
