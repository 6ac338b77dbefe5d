/*
 * Makes the favourites viewer's banner visible only after an ad has loaded into it. A failed load
 * leaves adView at whatever visibility it already had.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class FavouriteBannerAdListener extends AdListener {
    final FavourtiteViewActivity activity;

    FavouriteBannerAdListener(FavourtiteViewActivity favourtiteViewActivity) {
        this.activity = favourtiteViewActivity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }

}
