/*
 * Caches the spinner, image and text views of one promo tile, looked up by id once at
 * construction. PromoRecyclerAdapter can then rebind the recycled tile, and PromoRecyclerCallback
 * can hide its spinner, without searching the view tree.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.R;

/**
 * @ Promo View Holder
 */
public final class PromoViewHolder extends RecyclerView.ViewHolder {

    final PromoRecyclerAdapter adapter;
    /**
     * Package-private for the adapter and callback in this package.
     */
    ProgressBar progressBar;
    ImageView imageView;
    private TextView textView;

    public PromoViewHolder(PromoRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        progressBar = itemView.findViewById(R.id.loading);
        imageView = itemView.findViewById(R.id.imageview);
        textView = itemView.findViewById(R.id.text);

    }

}
