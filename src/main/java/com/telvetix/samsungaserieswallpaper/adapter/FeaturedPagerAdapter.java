/*
 * Supplies pages for a ViewPager, one per entry in the item list, each showing a FavoriteProduct
 * image that Picasso loads from AppConfig.imageUrl plus the entry's name. instantiateItem inflates
 * the page, shows its spinner, starts the load, and hands a FeaturedPagerCallback that hides the
 * spinner when the load ends either way. The page view itself is returned as the page key, and
 * destroyItem and isViewFromObject both rely on that key being the view.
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
 * @ ViewPager adapter for featured images
 */

public final class FeaturedPagerAdapter extends androidx.viewpager.widget.PagerAdapter {

    Context context;
    /**
     * Raw list; each element must be a FavoriteProduct or the cast in instantiateItem throws
     * ClassCastException.
     */
    List items;

    public FeaturedPagerAdapter(Context context, List items) {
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

        // Inflated with attachToRoot false so the page is attached only by the addView call below,
        // which the ViewPager contract requires the adapter to make.
        View view = ((LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.pager_item, viewgroup, false);

        ImageView imageView = view.findViewById(R.id.imageview);
        ProgressBar progressBar = view.findViewById(R.id.loading);

        progressBar.setVisibility(View.VISIBLE);
        // The URL is plain concatenation with no separator added, so with name "a.jpg" the request
        // is AppConfig.imageUrl followed directly by "a.jpg".
        Picasso.with(context).load(AppConfig.imageUrl + ((FavoriteProduct) items.get(position)).name)
                .into(imageView, new FeaturedPagerCallback(this, progressBar));

        // The returned view doubles as the key passed back to destroyItem and isViewFromObject.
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
        // Identity works because instantiateItem returns the page view as its key.
        return view == obj;
    }

}
