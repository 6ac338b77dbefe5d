package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.f;

final class HomeAdFailedListener extends com.google.android.gms.ads.b_2 {
	final HomeViewActivity activity;
	
	HomeAdFailedListener(HomeViewActivity homeviewactivity) {
		super();
		activity = homeviewactivity;
	}

	/**
	 * Only the first failure while adRequestState is 0 triggers an interstitial request,
	 * preventing repeated retries.
	 */
	@Override
	public final void a(int i) {
		super.a(i);
		if(activity.adRequestState == 0) {
			activity.interstitial.a((new f()).a());
			activity.adRequestState = 1;
		}
	}
}
