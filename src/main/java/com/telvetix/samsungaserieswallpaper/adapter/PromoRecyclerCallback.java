/*
 * Picasso listener for one PromoRecyclerAdapter tile; both outcomes hide the holder's spinner, so
 * when a load fails the tile simply stays without an image instead of spinning.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;

import com.squareup.picasso.Callback;

final class PromoRecyclerCallback implements Callback {

    final PromoRecyclerAdapter adapter;
    final PromoViewHolder holder;

    PromoRecyclerCallback(PromoRecyclerAdapter adapter, PromoViewHolder holder) {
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
