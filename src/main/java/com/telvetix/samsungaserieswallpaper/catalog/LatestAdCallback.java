/*
 * Handles the close of an interstitial ad shown for a tap on the latest grid. When the ad closes,
 * it requests the next ad, resets the shared ad counter and opens the latest viewer at the stored
 * position, reached through the click listener's load task.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Intent;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.telvetix.samsungaserieswallpaper.LatestViewActivity;
import com.telvetix.samsungaserieswallpaper.MainActivity;

final class LatestAdCallback extends AdListener {
    final LatestItemClickListener listener;

    final int position;

    LatestAdCallback(LatestItemClickListener clickListener, int i) {
        listener = clickListener;
        position = i;
    }

    @Override
    public final void onAdClosed(){
        super.onAdClosed();
        // Starts loading a new ad so that isLoaded can succeed on a later tap.
        MainActivity.interstitialAd.loadAd(new AdRequest.Builder().build());
        MainActivity.adShown = 0;
        Intent intent = new Intent(listener.task.fragment.getActivity(), LatestViewActivity.class);
        // Uses the same "i" key as the no-ad path in LatestItemClickListener.
        intent.putExtra("i", position);
        listener.task.fragment.startActivity(intent);
    }
}
