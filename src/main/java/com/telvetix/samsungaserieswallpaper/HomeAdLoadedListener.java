package com.telvetix.samsungaserieswallpaper;

import android.view.View;

/**
 * Makes the banner visible only once an ad has loaded.
 */
final class HomeAdLoadedListener extends com.google.android.gms.ads.b_2 {
	final HomeViewActivity activity;
	
	HomeAdLoadedListener(HomeViewActivity homeviewactivity) {
		super();
		activity = homeviewactivity;
	}

	@Override
	public final void a() {
		super.a();
		activity.adView.setVisibility(View.VISIBLE);
	}
}
