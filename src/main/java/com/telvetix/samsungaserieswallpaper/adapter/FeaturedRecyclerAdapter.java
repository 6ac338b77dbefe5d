/*
 * Binds a RecyclerView list of FavoriteProduct entries to tiles that each show one image, which
 * Picasso loads from AppConfig.imageUrl plus the entry's name. onCreateViewHolder inflates a tile
 * and wraps it in a FeaturedViewHolder. onBindViewHolder shows the tile's spinner, starts a
 * center-cropped load sized to the view, and gives FeaturedRecyclerCallback the holder so it can
 * hide the spinner when the load finishes. Every image is set to the fixed itemWidth by itemHeight
 * given to the constructor.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.telvetix.samsungaserieswallpaper.R;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.util.List;

/**
 * @ Featured Adapter
 */
public final class FeaturedRecyclerAdapter extends RecyclerView.Adapter {

    private final List items;
    private Context context;
    /**
     * Tile size in pixels, applied to each image's layout parameters on every bind.
     */
    int itemWidth, itemHeight;

    public FeaturedRecyclerAdapter(Context context, List items, int w, int h) {
        this.context = context;
        this.items = items;
        this.itemWidth = w;
        this.itemHeight = h;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.home_recycler_adapter, parent, false);
        return new FeaturedViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        // The cast holds because onCreateViewHolder creates only FeaturedViewHolder instances.
        final FeaturedViewHolder holder1 = (FeaturedViewHolder) holder;

        // Reset to visible on each bind because a recycled holder may still have the spinner
        // hidden from its previous load.
        holder1.progressBar.setVisibility(View.VISIBLE);

        RequestCreator req = Picasso.with(context)
                .load(AppConfig.imageUrl + ((FavoriteProduct) items.get(position)).name)
                .centerCrop();

        // Picasso needs a target size with centerCrop; fit() takes it from the ImageView's
        // measured size, waiting for layout if the view has not been measured yet.
        req.fit();
        req.into(holder1.imageView, new FeaturedRecyclerCallback(this, holder1));

        holder1.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Sets the image to itemWidth by itemHeight pixels; for example 300 and 450 give a 300×450
        // tile, and the fitted load above decodes to that size once the view is laid out.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder1.imageView.setLayoutParams(rlp);

    }

}
