/*
 * Retries a failed interstitial load for the latest viewer once: it reloads while adRequestState
 * is 0, then sets it to 1 so no further retry happens until an ad-closed listener resets it.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdRequest;

final class LatestAdFailedListener extends com.google.android.gms.ads.AdListener {
	final LatestViewActivity activity;
	
	LatestAdFailedListener(LatestViewActivity latestviewactivity) {
		super();
		activity = latestviewactivity;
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
