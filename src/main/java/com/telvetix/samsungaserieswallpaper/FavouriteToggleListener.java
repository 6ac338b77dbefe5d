/*
 * Toggles whether the wallpaper at the home viewer's current position is a favourite, using the
 * favourite icon's tag as the current state and flipping icon and tag together. The stored key is
 * AppConfig.imageUrl followed by the wallpaper name, the same key HomePageChangeListener checks,
 * so both must build it alike.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;
import android.widget.ImageView;

import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

final class FavouriteToggleListener implements View.OnClickListener {
	final HomeViewActivity activity;
	
	FavouriteToggleListener(HomeViewActivity homeviewactivity) {
		activity = homeviewactivity;
	}
	
	@Override
	public final void onClick(View view) {
		ImageView obj;
		// The icon must already carry a tag, which the page listener sets. Any tag other than
		// "nonfavourite", in any case, is treated as favourite and removed.
		if(activity.favouriteIcon.getTag().toString().equalsIgnoreCase("nonfavourite")) {
			FavoritesStore.addFavorite(activity.getApplicationContext(), new FavoriteProduct((new StringBuilder(String.valueOf(AppConfig.imageUrl))).append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.position)).name).toString()));
			activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
			obj = activity.favouriteIcon;
			obj.setTag("favourite");
		} else {
			FavoritesStore.removeFavorite(activity.getApplicationContext(), new FavoriteProduct((new StringBuilder(String.valueOf(AppConfig.imageUrl))).append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.position)).name).toString()));
			activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
			obj = activity.favouriteIcon;
			obj.setTag("nonfavourite");
		}
	}
}
