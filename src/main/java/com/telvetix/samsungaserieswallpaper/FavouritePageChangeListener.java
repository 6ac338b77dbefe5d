/*
 * Keeps the favourites viewer in step with the page the user swipes to. Each selection stores the
 * new position, counts toward the next interstitial, sets the heart icon and its tag from the
 * stored favourites, and rebuilds the local file path for that wallpaper. The tag written here is
 * what FavouriteToggleClickListener later reads to choose between adding and removing.
 */
package com.telvetix.samsungaserieswallpaper;

import com.telvetix.samsungaserieswallpaper.catalog.FavouriteFragment;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.File;

final class FavouritePageChangeListener implements androidx.viewpager.widget.ViewPager.OnPageChangeListener {
    final FavourtiteViewActivity activity;

    FavouritePageChangeListener(FavourtiteViewActivity favourtiteViewActivity) {
        this.activity = favourtiteViewActivity;
    }

    @Override
    public final void onPageSelected(int i) {
        this.activity.position = i;
        this.activity.adCounter++;
        // The ad shows on the eighth selection or later, and only if it has loaded. Otherwise the
        // counter keeps growing and the next selection tries again.
        if (this.activity.adCounter >= 8 && this.activity.interstitialAd.isLoaded()) {
            this.activity.interstitialAd.show();
            this.activity.interstitialAd.setAdListener(new FavouriteAdReloadListener(this));
        }
        String name = ((FavoriteProduct) FavouriteFragment.wallpapers.get(this.activity.position)).name;
        if (this.activity.isFavourite(new FavoriteProduct(name))) {
            this.activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
            this.activity.favouriteIcon.setTag("favourite");
        } else {
            this.activity.favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            this.activity.favouriteIcon.setTag("nonfavourite");
        }
        // Uses the image name after the URL's last "/" as the file stem; for ".../wall1234.png"
        // that is "wall1234.png.jpg".
        this.activity.file = new File("/sdcard/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/" + ((FavoriteProduct) FavouriteFragment.wallpapers.get(this.activity.position)).name.substring(((FavoriteProduct) FavouriteFragment.wallpapers.get(this.activity.position)).name.lastIndexOf('/') + 1) + ".jpg");
    }

    /**
     * Scroll offsets and scroll state are not needed here; only the settled page matters.
     */
    @Override
    public final void onPageScrolled(int i, float f, int pixels) {
    }

    @Override
    public final void onPageScrollStateChanged(int i) {
    }
}
