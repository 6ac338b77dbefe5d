package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.f;
import com.telvetix.samsungaserieswallpaper.HomeViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

/**
 * The callback opens the home viewer at the stored position when the ad event fires.
 */
final class HomeAdCallback extends b_2 {
    final HomeItemClickListener listener;

    final int position;

    HomeAdCallback(HomeItemClickListener clickListener, int i) {
        listener = clickListener;
        position = i;
    }

    @Override
    public final void c(){
        super.c();
        // Loads the next ad and resets the counter before leaving the list.
        MainActivity.interstitialAd.a(new f().a());
        MainActivity.adShown = 0;
        Intent intent = new Intent(listener.task.fragment.d(), HomeViewActivity.class);
        intent.putExtra("i", position);
        listener.task.fragment.a(intent);
    }
}
