/*
 * Handles a tap on a favourites grid cell. If the shared interstitial is loaded, the ad is shown
 * and the viewer opens later from FavouriteAdCallback. Otherwise a new ad is requested and the
 * viewer opens straight away at the tapped position.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.AdRequest;
import com.telvetix.samsungaserieswallpaper.FavourtiteViewActivity;
import com.telvetix.samsungaserieswallpaper.ItemClickCallback;
import com.telvetix.samsungaserieswallpaper.MainActivity;

final class FavouriteItemClickListener implements ItemClickCallback {
    final FavouriteLoadTask task;

    FavouriteItemClickListener(FavouriteLoadTask loadTask) {
        task = loadTask;
    }

    @Override
    public final void onItemClick(int index){
        if (MainActivity.interstitialAd.isLoaded()) {
            MainActivity.interstitialAd.show();
            // The callback keeps the index so that the close event knows which favourite to open.
            MainActivity.interstitialAd.setAdListener(new FavouriteAdCallback(this, index));
        } else {
            MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
            // adShown is reset to 0 on both paths, matching FavouriteAdCallback.
            MainActivity.adShown = 0;
            Intent intent = new Intent(task.fragment.getActivity(), FavourtiteViewActivity.class);
            intent.putExtra("i", index);
            task.fragment.startActivity(intent);
    }
    }
}
