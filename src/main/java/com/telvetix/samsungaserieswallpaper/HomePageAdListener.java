package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.f;

/**
 * Once the interstitial triggered by paging is closed, resets the swipe counter and loads a new
 * ad.
 */
final class HomePageAdListener extends com.google.android.gms.ads.b_2 {
	final HomePageChangeListener pageListener;

	HomePageAdListener(HomePageChangeListener homepagechangelistener) {
		super();
		pageListener = homepagechangelistener;
	}

	@Override
	public final void c() {
		super.c();
		pageListener.activity.adCounter = 0;
		pageListener.activity.interstitial.a((new f()).a());
		// Re-arms the single retry in HomeAdFailedListener.
		pageListener.activity.adRequestState = 0;
	}
}
