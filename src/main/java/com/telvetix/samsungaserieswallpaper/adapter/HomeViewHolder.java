/*
 * Holds the spinner, image and text views of one home tile, found by id once at construction.
 * HomeRecyclerAdapter binds and HomeImageCallback updates then use them directly each time the
 * tile is reused.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.R;

/**
 * @ Home View Holder
 */
public final class HomeViewHolder extends RecyclerView.ViewHolder {

    /**
     * Reference back to the owning adapter, set once.
     */
    final HomeRecyclerAdapter adapter;
    ProgressBar progressBar;
    ImageView imageView;
    private TextView textView;

    public HomeViewHolder(HomeRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        progressBar = itemView.findViewById(R.id.loading);
        imageView = itemView.findViewById(R.id.imageview);
        textView = itemView.findViewById(R.id.text);

    }

}
