package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.f;

final class LatestAdFailedListener extends com.google.android.gms.ads.b_2 {
	final LatestViewActivity activity;
	
	LatestAdFailedListener(LatestViewActivity latestviewactivity) {
		super();
		activity = latestviewactivity;
	}

	/**
	 * Retries an interstitial request once per adRequestState cycle.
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
