/*
 * Restarts the swipe ad cycle on the favourites viewer once its interstitial is closed.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class FavouriteAdReloadListener extends AdListener {
    final FavouritePageChangeListener pageListener;

    FavouriteAdReloadListener(FavouritePageChangeListener favouritePageChangeListener) {
        this.pageListener = favouritePageChangeListener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();

        // Zeroing adCounter means eight more page selections are needed before the next ad.
        // Clearing adReloadAttempted lets one failed load of the new ad be retried.
        this.pageListener.activity.adCounter = 0;
        this.pageListener.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.pageListener.activity.adReloadAttempted = 0;

    }
}
