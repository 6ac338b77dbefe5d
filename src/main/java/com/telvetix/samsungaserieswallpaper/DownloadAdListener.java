/*
 * Restarts the download ad cycle once the interstitial shown after a download is closed. The
 * counter returns to zero, a new ad is requested, and adReloadAttempted is cleared so a failed
 * load can be retried again.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

final class DownloadAdListener extends AdListener {
    final ImageDownloadTask task;

    DownloadAdListener(ImageDownloadTask imageDownloadTask) {
        this.task = imageDownloadTask;
    }

    @Override
    public final void onAdClosed() {
        super.onAdClosed();
        this.task.activity.adCounter = 0;
        this.task.activity.interstitialAd.loadAd(new AdRequest.Builder().build());
        this.task.activity.adReloadAttempted = 0;
    }
}
