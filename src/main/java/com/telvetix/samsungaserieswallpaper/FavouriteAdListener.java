package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.f;

/**
 * After the interstitial shown by a download, restarts the download count and requests the next
 * ad.
 */
final class FavouriteAdListener extends com.google.android.gms.ads.b_2 {
    final FavouriteDownloadTask downloadTask;

    FavouriteAdListener(FavouriteDownloadTask favouritedownloadtask) {
        super();
        downloadTask = favouritedownloadtask;
    }

    @Override
    public final void c() {
        super.c();
        // Resetting here means the counter only restarts once the ad callback fires.
        downloadTask.activity.downloadCount = 0;
        downloadTask.activity.interstitial.a((new f()).a());
        downloadTask.activity.adCounter = 0;
    }
}
