/*
 * Retries a failed interstitial load on the favourites viewer once per ad cycle.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class FavouriteInterstitialAdListener extends AdListener {
    final FavourtiteViewActivity activity;

    FavouriteInterstitialAdListener(FavourtiteViewActivity favourtiteViewActivity) {
        this.activity = favourtiteViewActivity;
    }


    @Override
    public final void onAdFailedToLoad(int i) {
        super.onAdFailedToLoad(i);
        // adReloadAttempted gates the retry. At 0 it allows one more request and is set to 1, so a
        // second failure stops here until FavouriteAdReloadListener resets the flag after an ad
        // closes.
        if (this.activity.adReloadAttempted == 0) {
            this.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
            this.activity.adReloadAttempted = 1;
        }
    }
}
