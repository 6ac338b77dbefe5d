package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.f;
import com.telvetix.samsungaserieswallpaper.LatestViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

/**
 * The callback opens the latest viewer at the stored position after the ad event.
 */
final class LatestAdCallback extends b_2 {
    final LatestItemClickListener listener;

    final int position;

    LatestAdCallback(LatestItemClickListener clickListener, int i) {
        listener = clickListener;
        position = i;
    }

    @Override
    public final void c(){
        super.c();
        // Reloads the ad and resets adShown, matching the no-ad path.
        MainActivity.interstitialAd.a(new f().a());
        MainActivity.adShown = 0;
        Intent intent = new Intent(listener.task.fragment.d(), LatestViewActivity.class);
        intent.putExtra("i", position);
        listener.task.fragment.a(intent);
    }
}
