/*
 * Toggles whether the wallpaper on the favourites viewer's current page is stored as a favourite,
 * driven by the heart icon's tag.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

import com.telvetix.samsungaserieswallpaper.catalog.FavouriteFragment;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

final class FavouriteToggleClickListener implements android.view.View.OnClickListener {
    final FavourtiteViewActivity activity;

    FavouriteToggleClickListener(FavourtiteViewActivity favourtiteViewActivity) {
        this.activity = favourtiteViewActivity;
    }

    @Override
    public final void onClick(View view) {
        // The tag is set by FavouritePageChangeListener or by a previous click, and it decides the
        // branch. The comparison ignores case, and any tag other than nonfavourite takes the
        // remove path.
        if (this.activity.favouriteIcon.getTag().toString().equalsIgnoreCase("nonfavourite")) {
            // The name goes into FavoriteProduct exactly as the list holds it, unlike
            // LatestFavouriteClickListener, which prepends AppConfig.latestUrl.
            String str = ((FavoriteProduct) FavouriteFragment.wallpapers.get(this.activity.position)).name;
            FavoritesStore.addFavorite(this.activity.getApplicationContext(), new FavoriteProduct(str));
            this.activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
            this.activity.favouriteIcon.setTag("favourite");
            // Returning here keeps the remove branch from undoing the add.
            return;
        }
        String str = ((FavoriteProduct) FavouriteFragment.wallpapers.get(this.activity.position)).name;
        FavoritesStore.removeFavorite(this.activity.getApplicationContext(), new FavoriteProduct(str));
        this.activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
        this.activity.favouriteIcon.setTag("nonfavourite");
    }
}
