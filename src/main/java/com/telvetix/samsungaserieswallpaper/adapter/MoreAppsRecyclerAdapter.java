/*
 * Lists AppInfo entries as tiles, each showing an icon that Picasso loads from
 * AppConfig.moreAppsImageUrl plus the entry's packageName. onCreateViewHolder inflates a more-apps
 * tile into a MoreAppsViewHolder. onBindViewHolder shows the spinner, starts a center-cropped,
 * fitted load and passes MoreAppsImageCallback the holder and position, so the name and the
 * overlay appear only after a successful load. Both the image and the overlay are sized to the
 * same itemWidth by itemHeight.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;
import com.telvetix.samsungaserieswallpaper.R;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.AppInfo;

import java.util.List;

/**
 * @ More Apps Adapter
 */
public final class MoreAppsRecyclerAdapter extends RecyclerView.Adapter {

    /**
     * Package-private so MoreAppsImageCallback can read the bound entry's name; elements must be
     * AppInfo.
     */
    final List items;
    private Context context;
    int itemWidth, itemHeight;

    public MoreAppsRecyclerAdapter(Context context, List items, int w, int h) {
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
                R.layout.more_apps_recycler_item, parent, false);
        return new MoreAppsViewHolder(this, view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        final MoreAppsViewHolder moreAppsViewHolder = (MoreAppsViewHolder) holder;

        // Reset to visible because a recycled holder may keep the spinner hidden from its earlier
        // load.
        moreAppsViewHolder.progressBar.setVisibility(View.VISIBLE);

        // Concatenation adds no separator: for packageName "a.b" the request is moreAppsImageUrl
        // immediately followed by "a.b".
        RequestCreator req = Picasso.with(context)
                .load(AppConfig.moreAppsImageUrl + ((AppInfo) items.get(position)).packageName)
                .centerCrop();

        // Picasso requires fit() or resize() together with centerCrop; fit() decodes to the
        // measured view size.
        req.fit();

        req.into(moreAppsViewHolder.imageView, new MoreAppsImageCallback(this, moreAppsViewHolder, position));
        moreAppsViewHolder.imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);

        RelativeLayout.LayoutParams rlp = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        moreAppsViewHolder.imageView.setLayoutParams(rlp);

        // The overlay gets its own parameters object of the same size so it covers the image
        // exactly, rather than sharing one params instance between two views.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(itemWidth, itemHeight);
        moreAppsViewHolder.transparentLayout.setLayoutParams(layoutParams);

    }

}
