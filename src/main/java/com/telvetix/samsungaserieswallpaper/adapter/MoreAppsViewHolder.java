/*
 * Looks up once, by id, the spinner, overlay layout, image and name text of a more-apps tile.
 * MoreAppsRecyclerAdapter sizes and loads them on each bind, and MoreAppsImageCallback fills the
 * name and shows the overlay after the icon loads. The fields are package-private for that access.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.R;

/**
 * @ More Apps View Holder
 */
public final class MoreAppsViewHolder extends RecyclerView.ViewHolder {

    final MoreAppsRecyclerAdapter adapter;
    ProgressBar progressBar;
    ImageView imageView;
    TextView textView;
    /**
     * Overlay that the callback makes visible only on a successful load.
     */
    RelativeLayout transparentLayout;

    public MoreAppsViewHolder(MoreAppsRecyclerAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;

        progressBar = itemView.findViewById(R.id.loading);
        transparentLayout = itemView.findViewById(R.id.transparent);
        imageView = itemView.findViewById(R.id.imageview);
        textView = itemView.findViewById(R.id.text);

    }

}
