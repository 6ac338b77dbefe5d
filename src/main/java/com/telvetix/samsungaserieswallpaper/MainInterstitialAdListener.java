/*
 * Retries the launch interstitial once after a failed load, using the static MainActivity.adShown
 * flag. After that retry, later failures request nothing more.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class MainInterstitialAdListener extends AdListener {
    final MainActivity activity;

    MainInterstitialAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdFailedToLoad(int n) {
        super.onAdFailedToLoad(n);
        if (MainActivity.adShown == 0) {
            MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            MainActivity.adShown = 1;
        }
    }

}
