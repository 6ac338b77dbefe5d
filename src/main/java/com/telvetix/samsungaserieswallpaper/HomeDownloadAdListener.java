package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.f;

/**
 * After a download interstitial, resets the shared counter, requests a new ad and re-arms the
 * failure retry.
 */
final class HomeDownloadAdListener extends com.google.android.gms.ads.b_2 {
    final HomeDownloadTask downloadTask;

    HomeDownloadAdListener(HomeDownloadTask homedownloadtask) {
        super();
        downloadTask = homedownloadtask;
    }

    @Override
    public final void c() {
        super.c();
        downloadTask.activity.adCounter = 0;
        downloadTask.activity.interstitial.a((new f()).a());
        downloadTask.activity.adRequestState = 0;
    }
}
