/*
 * Toggles whether the Latest viewer's current wallpaper is a stored favourite, based on the heart
 * icon's tag, and flips the icon and tag to match.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

final class LatestFavouriteClickListener implements View.OnClickListener {
    final LatestViewActivity activity;

    LatestFavouriteClickListener(LatestViewActivity latestViewActivity) {
        this.activity = latestViewActivity;
    }

    @Override
    public final void onClick(View view) {
        if (this.activity.favouriteIcon.getTag().toString().equalsIgnoreCase("nonfavourite")) {
            // The stored string is AppConfig.latestUrl followed by the list entry's name. For a
            // name of wall1, the string is latestUrl then wall1. The remove branch builds the
            // identical string, so both branches work on the same entry.
            String name = AppConfig.latestUrl + ((FavoriteProduct) LatestFragment.wallpapers.get(this.activity.position)).name;
            FavoritesStore.addFavorite(this.activity.getApplicationContext(), new FavoriteProduct(name));
            this.activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
            this.activity.favouriteIcon.setTag("favourite");
            return;
        }
        String name = AppConfig.latestUrl + ((FavoriteProduct) LatestFragment.wallpapers.get(this.activity.position)).name;
        FavoritesStore.removeFavorite(this.activity.getApplicationContext(), new FavoriteProduct(name));
        this.activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        this.activity.favouriteIcon.setTag("nonfavourite");
    }
}
