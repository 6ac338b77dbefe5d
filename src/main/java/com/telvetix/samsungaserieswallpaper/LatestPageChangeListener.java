/*
 * Tracks the latest viewer's selected page. It stores the position, counts the selection toward an
 * interstitial, and sets the favourite icon, its tag and activity.file for the newly shown
 * wallpaper. Entries come from LatestFragment.wallpapers, and favourite keys are built from
 * AppConfig.latestUrl instead of the home viewer's image URL, so a wallpaper favourited here is
 * checked under that prefix.
 */
package com.telvetix.samsungaserieswallpaper;

import android.widget.ImageView;

import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.File;

final class LatestPageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
	final LatestViewActivity activity;
	
	LatestPageChangeListener(LatestViewActivity latestviewactivity) {
		activity = latestviewactivity;
	}
	
	@Override
	public void onPageScrolled(int i, float f, int pixels) {}

	
	@Override
	public final void onPageSelected(int i) {
		activity.position = i;
		// Each selection adds one, e.g. going from 7 to 8 triggers a show if the interstitial is
		// loaded. Past 8 every selection tries again until LatestPageAdListener zeroes the count.
		activity.adCounter = 1 + activity.adCounter;
		if(activity.adCounter >= 8)
			if(activity.interstitialAd.isLoaded()) {
				activity.interstitialAd.show();
				activity.interstitialAd.setAdListener(new LatestPageAdListener(this));
			}
		ImageView obj;
		// The key is AppConfig.latestUrl followed by the wallpaper name at the new position.
		if(activity.isFavourite(new FavoriteProduct((new StringBuilder(String.valueOf(AppConfig.latestUrl))).append(((FavoriteProduct)LatestFragment.wallpapers.get(activity.position)).name).toString()))) {
			activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
			obj = activity.favouriteIcon;
			obj.setTag("favourite");
			// Both branches store the same path, the wallpaper name plus ".jpg" in the app-named
			// folder, so only the icon and tag depend on favourite status.
			activity.file = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)LatestFragment.wallpapers.get(activity.position)).name).append(".jpg").toString());
		} else {
			activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
			obj = activity.favouriteIcon;
			obj.setTag("nonfavourite");
			activity.file = new File((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)LatestFragment.wallpapers.get(activity.position)).name).append(".jpg").toString());
		}
	}
	
	@Override
	public void onPageScrollStateChanged(int i) { }
}
