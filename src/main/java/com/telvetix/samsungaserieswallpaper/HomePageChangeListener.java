/*
 * Tracks the home viewer's selected page. It stores the new position, counts the selection toward
 * an interstitial, then sets the favourite icon, its tag and activity.file for the newly shown
 * wallpaper. FavouriteToggleListener reads the tag, and the download task's failure path deletes
 * the file, so both depend on this running for every selection.
 */
package com.telvetix.samsungaserieswallpaper;

import android.widget.ImageView;

import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.File;

final class HomePageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
	final HomeViewActivity activity;
	
	HomePageChangeListener(HomeViewActivity homeviewactivity) {
		activity = homeviewactivity;
	}
	
	@Override
	public void onPageScrolled(int i, float f, int pixels) {}
	
	@Override
	public final void onPageSelected(int i) {
		activity.position = i;
		// adCounter is shared with HomeDownloadTask. From 8 on, e.g. going from 7 to 8, each
		// selection shows a loaded interstitial, and the count keeps rising until the ad-closed
		// listener zeroes it.
		activity.adCounter = 1 + activity.adCounter;
		if(activity.adCounter >= 8)
			if(activity.interstitialAd.isLoaded()) {
				activity.interstitialAd.show();
				activity.interstitialAd.setAdListener(new HomePageAdListener(this));
			}
		ImageView obj;
		// The key is AppConfig.imageUrl plus the wallpaper name, matching what
		// FavouriteToggleListener adds and removes.
		if(activity.isFavourite(new FavoriteProduct((new StringBuilder(String.valueOf(AppConfig.imageUrl))).append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.position)).name).toString()))) {
			activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
			obj = activity.favouriteIcon;
			obj.setTag("favourite");
			// Both branches set the same path, the wallpaper name plus ".jpg" in the app folder,
			// which matches the name HomeDownloadTask writes.
			activity.file = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.position)).name).append(".jpg").toString());
		} else {
			activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
			obj = activity.favouriteIcon;
			obj.setTag("nonfavourite");
			activity.file = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.position)).name).append(".jpg").toString());
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int i) { }
}
