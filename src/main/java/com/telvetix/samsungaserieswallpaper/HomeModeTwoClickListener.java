/*
 * Records action code 2 on the home viewer before calling saveOrApply, so the code is in place
 * when that call runs.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class HomeModeTwoClickListener implements View.OnClickListener {
	final HomeViewActivity activity;
	
	HomeModeTwoClickListener(HomeViewActivity homeviewactivity) {
		activity = homeviewactivity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.action = 2;
		activity.saveOrApply();
	}
}
