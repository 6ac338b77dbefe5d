package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;

import com.a.a.m;

/**
 * Hides the promo cell's spinner when its image request ends.
 */
final class PromoRecyclerCallback implements m {

    final PromoRecyclerAdapter adapter;
    final PromoViewHolder holder;

    PromoRecyclerCallback(PromoRecyclerAdapter adapter, PromoViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    // image loaded
    @Override
    public final void a() {
        // After recycling this may hide the spinner of a newer item's bind.
        holder.progressBar.setVisibility(View.GONE);
    }

    // image failed to load
    @Override
    public final void b() {
        holder.progressBar.setVisibility(View.GONE);
    }

}
