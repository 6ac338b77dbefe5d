/*
 * Records action code 2 on the latest viewer, then calls saveOrApply, so the code is set before
 * that call runs.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class LatestModeTwoClickListener implements View.OnClickListener {
	final LatestViewActivity activity;
	
	LatestModeTwoClickListener(LatestViewActivity latestviewactivity) {
		activity = latestviewactivity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.action = 2;
		activity.saveOrApply();
	}
}
