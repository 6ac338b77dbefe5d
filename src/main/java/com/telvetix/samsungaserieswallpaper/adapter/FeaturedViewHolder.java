/*
 * Caches the spinner, image and text views of one featured tile, looked up once by id when the
 * holder is built. Each bind in FeaturedRecyclerAdapter and each FeaturedRecyclerCallback can then
 * reach them without searching the view tree again.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.R;

/**
 * @ Featured View Holder
 */
public final class FeaturedViewHolder extends RecyclerView.ViewHolder {

    final FeaturedRecyclerAdapter adapter;
    /**
     * Package-private so the adapter and its callback in this package can set visibility and
     * images directly.
     */
    ProgressBar progressBar;
    ImageView imageView;
    private TextView textView;

    public FeaturedViewHolder(FeaturedRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        progressBar = itemView.findViewById(R.id.loading);
        imageView = itemView.findViewById(R.id.imageview);
        textView = itemView.findViewById(R.id.text);

    }

}
