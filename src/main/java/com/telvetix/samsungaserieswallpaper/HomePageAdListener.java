/*
 * When the interstitial shown after home page swipes closes, restarts the swipe count at zero,
 * requests the next interstitial, and re-arms the single failed-load retry by setting
 * adRequestState to 0.
 */
package com.telvetix.samsungaserieswallpaper;

import com.google.android.gms.ads.AdRequest;

final class HomePageAdListener extends com.google.android.gms.ads.AdListener {
	final HomePageChangeListener pageListener;

	HomePageAdListener(HomePageChangeListener homepagechangelistener) {
		super();
		pageListener = homepagechangelistener;
	}

	@Override
	public final void onAdClosed() {
		super.onAdClosed();
		pageListener.activity.adCounter = 0;
		pageListener.activity.interstitialAd.loadAd((new AdRequest.Builder()).build());
		pageListener.activity.adRequestState = 0;
	}
}
