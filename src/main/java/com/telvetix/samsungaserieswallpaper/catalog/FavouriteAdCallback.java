/*
 * Handles the close of an interstitial ad that was shown for a tap on a favourite. When the ad
 * closes, it requests a new ad, resets the shared ad counter and opens the favourite viewer at the
 * stored position. It reaches the hosting fragment through the click listener's load task.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telvetix.samsungaserieswallpaper.FavourtiteViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

final class FavouriteAdCallback extends AdListener {
    final FavouriteItemClickListener listener;

    final int position;

    FavouriteAdCallback(FavouriteItemClickListener clickListener, int i) {
        listener = clickListener;
        position = i;
    }

    @Override
    public final void onAdClosed(){
        super.onAdClosed();
        // Requests the next ad at once so that isLoaded can be true on a later tap.
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        MainActivity.adShown = 0;
        Intent intent = new Intent(listener.task.fragment.getActivity(), FavourtiteViewActivity.class);
        // Sends the grid position under the extra key "i". The no-ad path in
        // FavouriteItemClickListener uses the same key.
        intent.putExtra("i", position);
        listener.task.fragment.startActivity(intent);
    }
}
