package com.telvetix.samsungaserieswallpaper.adapter;

import android.view.View;

import com.squareup.picasso.Callback;
import com.telvetix.samsungaserieswallpaper.model.AppInfo;

/**
 * Picasso listener for one MoreAppsRecyclerAdapter tile. Once the icon has loaded, it hides the
 * spinner, writes the AppInfo name at the captured position into the tile's text, and reveals the
 * overlay layout. On failure only the spinner is hidden, so the text and overlay keep whatever
 * state they already had.
 */
final class MoreAppsImageCallback implements Callback {

    final MoreAppsRecyclerAdapter adapter;
    final MoreAppsViewHolder holder;
    /**
     * Adapter position at bind time, used to read the name from adapter.items.
     */
    final int position;

    MoreAppsImageCallback(MoreAppsRecyclerAdapter adapter, MoreAppsViewHolder holder, int p) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = p;
    }

    // image loaded: show the app name overlay
    @Override
    public final void onSuccess() {
        holder.progressBar.setVisibility(View.GONE);
        holder.textView.setText(((AppInfo) adapter.items.get(position)).name);
        holder.transparentLayout.setVisibility(View.VISIBLE);
    }

    // image failed to load
    @Override
    public final void onError() {
        holder.progressBar.setVisibility(View.GONE);
    }

}
