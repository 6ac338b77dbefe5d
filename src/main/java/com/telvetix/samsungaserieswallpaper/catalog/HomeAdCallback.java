/*
 * Handles the close of an interstitial ad shown for a tap on the home grid. When the ad closes, it
 * requests a new ad, resets the shared ad counter and opens the home viewer at the stored
 * position, reached through the click listener's load task.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telvetix.samsungaserieswallpaper.HomeViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

final class HomeAdCallback extends AdListener {
    final HomeItemClickListener listener;

    final int position;

    HomeAdCallback(HomeItemClickListener clickListener, int i) {
        listener = clickListener;
        position = i;
    }

    @Override
    public final void onAdClosed(){
        super.onAdClosed();
        // Loads the next ad at once so that a later tap can find one ready.
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        MainActivity.adShown = 0;
        Intent intent = new Intent(listener.task.fragment.getActivity(), HomeViewActivity.class);
        // Uses the same "i" key as the no-ad path in HomeItemClickListener.
        intent.putExtra("i", position);
        listener.task.fragment.startActivity(intent);
    }
}
