package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.b_2;
import com.google.android.gms.ads.f;
import com.telvetix.samsungaserieswallpaper.FavourtiteViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

/**
 * The ad callback opens the favourite viewer at the saved position once the ad event fires.
 */
final class FavouriteAdCallback extends b_2 {
    final FavouriteItemClickListener listener;

    final int position;

    FavouriteAdCallback(FavouriteItemClickListener clickListener, int i) {
        listener = clickListener;
        position = i;
    }

    @Override
    public final void c(){
        super.c();
        // Requests a fresh ad and resets adShown, matching the path taken when no ad is shown.
        MainActivity.interstitialAd.a(new f().a());
        MainActivity.adShown = 0;
        Intent intent = new Intent(listener.task.fragment.d(), FavourtiteViewActivity.class);
        intent.putExtra("i", position);
        listener.task.fragment.a(intent);
    }
}
