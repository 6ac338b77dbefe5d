/*
 * Picasso load listener for one FeaturedRecyclerAdapter tile that hides the holder's spinner when
 * the load ends, whether it succeeded or failed, so a broken image shows an empty tile rather than
 * an endless spinner.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

final class FeaturedRecyclerCallback implements Callback {

    final FeaturedRecyclerAdapter adapter;
    final FeaturedViewHolder holder;

    FeaturedRecyclerCallback(FeaturedRecyclerAdapter adapter, FeaturedViewHolder holder) {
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
