package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.c.d;

/**
 * Passed to the ads init call as its completion listener.
 */
final class MainAdInitListener implements d {
    final MainActivity activity;

    MainAdInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

}
