package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.f;
import com.telvetix.samsungaserieswallpaper.HomeViewActivity;
import com.telvetix.samsungaserieswallpaper.ItemClickCallback;
import com.telvetix.samsungaserieswallpaper.MainActivity;

/**
 * Shows an ad if one is loaded, otherwise opens the home viewer with the tapped index.
 */
final class HomeItemClickListener implements ItemClickCallback {
    final HomeLoadTask task;

    HomeItemClickListener(HomeLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public final void onItemClick(int index){
        if (MainActivity.interstitialAd.a.a()) {
            MainActivity.interstitialAd.a.c();
            MainActivity.interstitialAd.a(new HomeAdCallback(this, index));
        } else {
            MainActivity.interstitialAd.a(new f().a());
            MainActivity.adShown = 0;
            Intent intent = new Intent(task.fragment.d(), HomeViewActivity.class);
            intent.putExtra("i", index);
            task.fragment.a(intent);
    }
    }
}
