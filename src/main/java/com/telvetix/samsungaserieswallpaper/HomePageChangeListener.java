package com.telvetix.samsungaserieswallpaper;

import android.widget.ImageView;

import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.File;

/**
 * Tracks the current page in the pager, counts swipes toward an interstitial, and syncs the
 * favourite button and file path.
 */
final class HomePageChangeListener implements androidx.viewpager.widget.n {
	final HomeViewActivity activity;
	
	HomePageChangeListener(HomeViewActivity homeviewactivity) {
		activity = homeviewactivity;
	}
	
	@Override
	public void a(int i, float f) {}
	
	@Override
	public final void a(int i) {
		activity.currentPosition = i;
		// Every eighth page change or more shows an interstitial if one is loaded; the counter
		// keeps growing until HomePageAdListener resets it.
		activity.adCounter = 1 + activity.adCounter;
		if(activity.adCounter >= 8)
			if(activity.interstitial.a.a()) {
				activity.interstitial.a.c();
				activity.interstitial.a(new HomePageAdListener(this));
			}
		ImageView obj;
		// Favourites are keyed by imageUrl plus the wallpaper name, which must match the key used
		// by FavouriteToggleListener.
		if(activity.isFavourite(new FavoriteProduct((new StringBuilder(String.valueOf(AppConfig.imageUrl))).append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.currentPosition)).name).toString()))) {
			activity.favouriteButton.setImageResource(R.drawable.ic_favorite_black_24dp);
			obj = activity.favouriteButton;
			// The tag string is what FavouriteToggleListener reads to decide between add and
			// remove.
			obj.setTag("favourite");
			activity.currentFile = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.currentPosition)).name).append(".jpg").toString());
		} else {
			activity.favouriteButton.setImageResource(R.drawable.ic_favorite_border_black_24dp);
			obj = activity.favouriteButton;
			obj.setTag("nonfavourite");
			activity.currentFile = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.currentPosition)).name).append(".jpg").toString());
		}
	}
	
	@Override
	public void b(int i) { }
}
