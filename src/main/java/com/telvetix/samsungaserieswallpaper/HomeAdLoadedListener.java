/*
 * Makes the home viewer's ad view visible once the ad watched by this listener finishes loading.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class HomeAdLoadedListener extends com.google.android.gms.ads.AdListener {
	final HomeViewActivity activity;
	
	HomeAdLoadedListener(HomeViewActivity homeviewactivity) {
		super();
		activity = homeviewactivity;
	}

	@Override
	public final void onAdLoaded() {
		super.onAdLoaded();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
