/*
 * Sets the Latest viewer's action to 1 and then calls saveOrApply, which acts on that value.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.View;

final class LatestTabClickListener implements View.OnClickListener {
    final LatestViewActivity activity;

    LatestTabClickListener(LatestViewActivity latestViewActivity) {
        this.activity = latestViewActivity;
    }

    @Override
    public final void onClick(View view) {
        this.activity.action = 1;
        this.activity.saveOrApply();
    }
}
