/*
 * Supplies ViewPager pages for a list of FavoriteProduct entries, each page loading its image with
 * Picasso from AppConfig.latestUrl plus the entry's name. instantiateItem inflates the page, makes
 * its spinner visible, and starts the load with a PromoPagerCallback that hides the spinner once
 * the load ends. It then adds the page to the container and returns the page view as its key.
 * destroyItem removes that same view and isViewFromObject matches by identity, so all three calls
 * depend on the key being the view.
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
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.util.List;

/**
 * @ ViewPager adapter for promo images
 */
public final class PromoPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    Context context;
    /**
     * Raw list; each element must be a FavoriteProduct or instantiateItem throws
     * ClassCastException.
     */
    List items;

    public PromoPagerAdapter(Context context, List items) {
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

        // attachToRoot is false so the page is attached only by the addView call below, which the
        // ViewPager contract requires the adapter to make.
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pager_item, viewgroup, false);

        ImageView imageView = view.findViewById(R.id.imageview);
        ProgressBar progressBar = view.findViewById(R.id.loading);

        progressBar.setVisibility(View.VISIBLE);
        // No resizing or cropping is requested, so the loaded bitmap is shown according to the
        // ImageView's own scale type.
        Picasso
                .with(context)
                .load(AppConfig.latestUrl
                        + ((FavoriteProduct) items.get(position)).name)
                .into(imageView, new PromoPagerCallback(this, progressBar));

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
        // Identity holds because instantiateItem returns the page view as the key.
        return view == obj;
    }

}
