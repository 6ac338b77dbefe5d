package com.telvetix.samsungaserieswallpaper;

import android.widget.ImageView;

import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.File;

/**
 * Same as the home pager, but favourites are keyed by latestUrl and LatestFragment's list.
 */
final class LatestPageChangeListener implements androidx.viewpager.widget.n {
	final LatestViewActivity activity;
	
	LatestPageChangeListener(LatestViewActivity latestviewactivity) {
		activity = latestviewactivity;
	}
	
	@Override
	public void a(int i, float f) {}

	
	@Override
	public final void a(int i) {
		activity.currentPosition = i;
		activity.adCounter = 1 + activity.adCounter;
		// An interstitial is attempted from the eighth page change on, until LatestPageAdListener
		// resets the counter.
		if(activity.adCounter >= 8)
			if(activity.interstitial.a.a()) {
				activity.interstitial.a.c();
				activity.interstitial.a(new LatestPageAdListener(this));
			}
		ImageView obj;
		if(activity.isFavourite(new FavoriteProduct((new StringBuilder(String.valueOf(AppConfig.latestUrl))).append(((FavoriteProduct)LatestFragment.wallpapers.get(activity.currentPosition)).name).toString()))) {
			activity.favouriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
			obj = activity.favouriteButton;
			obj.setTag("favourite");
			activity.currentFile = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)LatestFragment.wallpapers.get(activity.currentPosition)).name).append(".jpg").toString());
		} else {
			activity.favouriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
			obj = activity.favouriteButton;
			// FavouriteToggleListener-style handlers rely on this tag.
			obj.setTag("nonfavourite");
			activity.currentFile = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)LatestFragment.wallpapers.get(activity.currentPosition)).name).append(".jpg").toString());
		}
	}
	
	@Override
	public void b(int i) { }
}
