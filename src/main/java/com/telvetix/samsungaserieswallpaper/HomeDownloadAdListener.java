/*
 * When the interstitial shown after a home download closes, zeroes the activity's ad counter,
 * requests a new interstitial, and sets adRequestState to 0 so a failed load may be retried once
 * again.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdRequest;

final class HomeDownloadAdListener extends com.google.android.gms.ads.AdListener {
    final HomeDownloadTask downloadTask;

    HomeDownloadAdListener(HomeDownloadTask homedownloadtask) {
        super();
        downloadTask = homedownloadtask;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        downloadTask.activity.adCounter = 0;
        downloadTask.activity.interstitialAd.loadAd((new AdRequest.Builder()).build());
        downloadTask.activity.adRequestState = 0;
    }
}
