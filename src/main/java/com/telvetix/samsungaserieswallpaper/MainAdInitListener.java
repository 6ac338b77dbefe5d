/*
 * Receives the callback when MobileAds.initialize finishes and takes no action. MainActivity loads
 * its ads right after the call without waiting for it.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

final class MainAdInitListener implements OnInitializationCompleteListener {
    final MainActivity activity;

    MainAdInitListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public void onInitializationComplete(InitializationStatus initializationStatus) {
    }

}
