/*
 * Handles a tap on a home grid cell. If the shared interstitial is loaded, the ad is shown and
 * HomeAdCallback opens the viewer once it closes. Otherwise a new ad is requested and
 * HomeViewActivity opens at once with the tapped index.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.telvetix.samsungaserieswallpaper.HomeViewActivity;
import com.telvetix.samsungaserieswallpaper.ItemClickCallback;
import com.telvetix.samsungaserieswallpaper.MainActivity;

final class HomeItemClickListener implements ItemClickCallback {
    final HomeLoadTask task;

    HomeItemClickListener(HomeLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public final void onItemClick(int index){
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
            // The listener carries the index so that the close event knows which wallpaper to
            // open.
            MainActivity.interstitialAd.setAdListener(new HomeAdCallback(this, index));
        } else {
            MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            // adShown is reset to 0 on both paths, matching HomeAdCallback.
            MainActivity.adShown = 0;
            Intent intent = new Intent(task.fragment.getActivity(), HomeViewActivity.class);
            intent.putExtra("i", index);
            task.fragment.startActivity(intent);
    }
    }
}
