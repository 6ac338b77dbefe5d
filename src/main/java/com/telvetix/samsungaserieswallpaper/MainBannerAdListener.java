/*
 * Makes MainActivity's banner visible only after an ad has loaded into it.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

import com.google.android.gms.ads.AdListener;

final class MainBannerAdListener extends AdListener {
    final MainActivity activity;

    MainBannerAdListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onAdLoaded() {
        super.onAdLoaded();
        this.activity.adView.setVisibility(View.VISIBLE);
    }
}
