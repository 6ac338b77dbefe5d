/*
 * Retries a failed home interstitial load once: the reload happens while adRequestState is 0, and
 * setting it to 1 blocks further retries until an ad-closed listener sets it back to 0.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdRequest;

final class HomeAdFailedListener extends com.google.android.gms.ads.AdListener {
	final HomeViewActivity activity;
	
	HomeAdFailedListener(HomeViewActivity homeviewactivity) {
		super();
		activity = homeviewactivity;
	}

	@Override
	public final void onAdFailedToLoad(int i) {
		super.onAdFailedToLoad(i);
		if(activity.adRequestState == 0) {
			activity.interstitialAd.loadAd((new AdRequest.Builder()).build());
			activity.adRequestState = 1;
		}
	}
}
