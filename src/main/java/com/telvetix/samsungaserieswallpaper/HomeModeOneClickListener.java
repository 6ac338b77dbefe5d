/*
 * Records action code 1 on the home viewer before calling saveOrApply, so the code is in place
 * when that call runs.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class  HomeModeOneClickListener implements View.OnClickListener {
	final HomeViewActivity activity;
	
	HomeModeOneClickListener(HomeViewActivity homeviewactivity) {
		activity = homeviewactivity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.action = 1;
		activity.saveOrApply();
	}
}
