/*
 * Records action code 0 on the home viewer before calling saveOrApply, so the code is in place
 * when that call runs.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class  HomeSortClickListener implements View.OnClickListener {
	final HomeViewActivity activity;
	
	HomeSortClickListener(HomeViewActivity homeviewactivity) {
		activity = homeviewactivity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.action = 0;
		activity.saveOrApply();
	}
}
