/*
 * Handles a tap on a latest grid cell. If the shared interstitial is loaded, the ad is shown and
 * LatestAdCallback opens the viewer after it closes. Otherwise a new ad is requested and
 * LatestViewActivity opens at once with the tapped index.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.telvetix.samsungaserieswallpaper.ItemClickCallback;
import com.telvetix.samsungaserieswallpaper.LatestViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

final class LatestItemClickListener implements ItemClickCallback {
    final LatestLoadTask task;

    LatestItemClickListener(LatestLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public final void onItemClick(int index){
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
            // The callback keeps the index so that the close event knows which item to open.
            MainActivity.interstitialAd.setAdListener(new LatestAdCallback(this, index));
        } else {
            MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            // adShown is reset to 0 on both paths, matching LatestAdCallback.
            MainActivity.adShown = 0;
            Intent intent = new Intent(task.fragment.getActivity(), LatestViewActivity.class);
            intent.putExtra("i", index);
            task.fragment.startActivity(intent);
    }
    }


}
