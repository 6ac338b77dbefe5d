/*
 * Shows FavoriteProduct entries as RecyclerView tiles whose images Picasso loads from
 * AppConfig.latestUrl plus each entry's name, the same base the promo pager uses.
 * onCreateViewHolder wraps the inflated tile in a PromoViewHolder. onBindViewHolder shows the
 * spinner, starts a center-cropped, fitted load with a PromoRecyclerCallback that hides the
 * spinner when it ends, and sizes the image to the constructor's itemWidth by itemHeight.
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
 * @ Promo Adapter
 */
public final class PromoRecyclerAdapter extends RecyclerView.Adapter {

    private final List items;
    private Context context;
    int itemWidth, itemHeight;

    public PromoRecyclerAdapter(Context context, List items, int w, int h) {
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
        return new PromoViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final PromoViewHolder holder1 = (PromoViewHolder) holder;

        // Made visible on every bind because a reused holder may have had it hidden by an earlier
        // callback.
        holder1.progressBar.setVisibility(View.VISIBLE);

        RequestCreator req = Picasso
                .with(context)
                .load(AppConfig.latestUrl
                        + ((FavoriteProduct) items.get(position)).name).centerCrop();
        // centerCrop needs a target size in Picasso; fit() supplies it from the view's measured
        // size, deferring the request until layout if needed.
        req.fit();
        req.into(holder1.imageView, new PromoRecyclerCallback(this, holder1));

        holder1.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Every tile gets the same pixel size; with 200 by 300 each image view is 200×300, and the
        // fitted load decodes to that.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(itemWidth,
                itemHeight);
        holder1.imageView.setLayoutParams(rlp);

    }

}
