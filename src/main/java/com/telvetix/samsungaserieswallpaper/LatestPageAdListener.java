/*
 * When the interstitial shown after latest-page swipes closes, zeroes the swipe count, requests
 * the next interstitial, and sets adRequestState back to 0 so a failed load can again be retried
 * once.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdRequest;

final class LatestPageAdListener extends com.google.android.gms.ads.AdListener {
    final LatestPageChangeListener pageListener;

    LatestPageAdListener(LatestPageChangeListener latestpagechangelistener) {
        super();
        pageListener = latestpagechangelistener;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        pageListener.activity.adCounter = 0;
        pageListener.activity.interstitialAd.loadAd((new AdRequest.Builder()).build());
        pageListener.activity.adRequestState = 0;
    }
}
