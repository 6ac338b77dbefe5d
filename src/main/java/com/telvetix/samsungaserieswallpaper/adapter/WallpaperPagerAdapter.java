/*
 * Supplies ViewPager pages, one per FavoriteProduct entry, each loading an image with Picasso
 * using the entry's name directly as the address, with no base URL prepended. instantiateItem
 * inflates the page, shows its spinner, and starts the load with a PagerImageCallback that hides
 * the spinner when the load ends. It then adds the page to the container and returns the view as
 * the page key. destroyItem and isViewFromObject both rely on that key being the view itself.
 */
package com.telvetix.samsungaserieswallpaper.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import com.squareup.picasso.Picasso;
import com.telvetix.samsungaserieswallpaper.R;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.util.List;

/**
 * @ ViewPager adapter for item images
 */
public final class WallpaperPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    Context context;
    /**
     * Raw list; each element must be a FavoriteProduct whose name is a complete loadable address.
     */
    List items;

    public WallpaperPagerAdapter(Context context, List items) {
        this.context = context;
        this.items = items;
    }

    // page count
    @Override
    public final int getCount() {
        return items.size();
    }

    // creates and adds the page for a position
    @Override
    @SuppressLint("ResourceAsColor")
    public final Object instantiateItem(ViewGroup viewgroup, int position) {

        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pager_item, viewgroup, false);

        ImageView imageView = view.findViewById(R.id.imageview);
        ProgressBar progressBar = view.findViewById(R.id.loading);

        progressBar.setVisibility(View.VISIBLE);
        // No resize or crop is requested, so the ImageView's own scale type decides how the loaded
        // image is shown.
        Picasso.with(context).load(((FavoriteProduct) items
                .get(position)).name)
                .into(imageView, new PagerImageCallback(this, progressBar));

        // The adapter must add the page itself; the returned view is what destroyItem later
        // removes.
        viewgroup.addView(view);
        return view;
    }

    // removes a page
    @Override
    public final void destroyItem(ViewGroup viewgroup, int position, Object obj) {
        ((ViewPager) viewgroup).removeView((RelativeLayout) obj);
    }

    // whether the page view belongs to the given object
    @Override
    public final boolean isViewFromObject(View view, Object obj) {
        // Identity comparison works because the key returned by instantiateItem is the page view.
        return view == obj;
    }

}
