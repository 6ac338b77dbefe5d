/*
 * Records action code 0 on the latest viewer, then calls saveOrApply, so the code is set before
 * that call runs.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class  LatestModeOneClickListener implements View.OnClickListener {
	final LatestViewActivity activity;
	
	LatestModeOneClickListener(LatestViewActivity latestviewactivity) {
		activity = latestviewactivity;
	}
	
	@Override
	public final void onClick(View view) {
		activity.action = 0;
		activity.saveOrApply();
	}
}
