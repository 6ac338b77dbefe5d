/*
 * Makes the latest viewer's ad view visible once the ad watched by this listener finishes loading.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class LatestAdLoadedListener extends com.google.android.gms.ads.AdListener {
	final LatestViewActivity activity;
	
	LatestAdLoadedListener(LatestViewActivity latestviewactivity) {
		super();
		activity = latestviewactivity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
