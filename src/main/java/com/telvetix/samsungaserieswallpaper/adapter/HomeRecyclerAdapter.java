/*
 * Binds a list of FavoriteProduct entries to RecyclerView tiles, handing each entry's name to
 * Picasso as the complete image address with no base URL prepended. onCreateViewHolder wraps each
 * inflated tile in a HomeViewHolder. onBindViewHolder shows its spinner, starts a center-cropped,
 * fitted load and passes a HomeImageCallback that hides the spinner once the load ends. Images are
 * sized to the constructor's itemWidth by itemHeight.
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
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.util.List;

/**
 * @ Home Adapter
 */
public final class HomeRecyclerAdapter extends RecyclerView.Adapter {

    private final List items;
    private Context context;
    int itemWidth, itemHeight;

    public HomeRecyclerAdapter(Context context, List items, int w, int h) {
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
        return new HomeViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final HomeViewHolder holder1 = (HomeViewHolder) holder;

        // Shown again on every bind, since a reused holder may carry a spinner hidden during an
        // earlier item's load.
        holder1.progressBar.setVisibility(View.VISIBLE);

        // name must already be a full address Picasso can load; unlike the other adapters, nothing
        // is prepended here.
        RequestCreator req = Picasso.with(context)
                .load(((FavoriteProduct) items.get(position)).name)
                .centerCrop();
        req.fit();
        req.into(holder1.imageView, new HomeImageCallback(this, holder1));

        holder1.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // Fixed pixel size per tile; fit() above decodes to the measured size of the view, which
        // these parameters determine.
        FrameLayout.LayoutParams rlp = new FrameLayout.LayoutParams(itemWidth, itemHeight);
        holder1.imageView.setLayoutParams(rlp);

    }

}
