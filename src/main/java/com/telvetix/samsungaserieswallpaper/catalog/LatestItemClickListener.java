package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.f;
import com.telvetix.samsungaserieswallpaper.ItemClickCallback;
import com.telvetix.samsungaserieswallpaper.LatestViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

/**
 * Same ad gate as the other tabs; opens the latest viewer with the tapped index.
 */
final class LatestItemClickListener implements ItemClickCallback {
    final LatestLoadTask task;

    LatestItemClickListener(LatestLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public final void onItemClick(int index){
        if (MainActivity.interstitialAd.a.a()) {
            MainActivity.interstitialAd.a.c();
            MainActivity.interstitialAd.a(new LatestAdCallback(this, index));
        } else {
            MainActivity.interstitialAd.a(new f().a());
            MainActivity.adShown = 0;
            Intent intent = new Intent(task.fragment.d(), LatestViewActivity.class);
            intent.putExtra("i", index);
            task.fragment.a(intent);
    }
    }


}
