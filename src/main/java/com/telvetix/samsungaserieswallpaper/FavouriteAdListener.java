/*
 * Resets the favourites viewer's ad bookkeeping when its interstitial closes: both the download
 * counter and the ad counter go back to zero, and a fresh interstitial is requested so a later
 * show has one ready.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdRequest;

final class FavouriteAdListener extends com.google.android.gms.ads.AdListener {
    final FavouriteDownloadTask downloadTask;

    FavouriteAdListener(FavouriteDownloadTask favouritedownloadtask) {
        super();
        downloadTask = favouritedownloadtask;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        downloadTask.activity.downloadCount = 0;
        downloadTask.activity.interstitialAd.loadAd((new AdRequest.Builder()).build());
        downloadTask.activity.adCounter = 0;
    }
}
