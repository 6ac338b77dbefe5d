package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.f;

/**
 * Resets the latest screen's swipe counter, loads the next ad, and re-enables the one-time retry.
 */
final class LatestPageAdListener extends com.google.android.gms.ads.b_2 {
    final LatestPageChangeListener pageListener;

    LatestPageAdListener(LatestPageChangeListener latestpagechangelistener) {
        super();
        pageListener = latestpagechangelistener;
    }

    @Override
    public final void c() {
        super.c();
        pageListener.activity.adCounter = 0;
        pageListener.activity.interstitial.a((new f()).a());
        pageListener.activity.adRequestState = 0;
    }
}
