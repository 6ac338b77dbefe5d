/*
 * Dialog button handler that only cancels the dialog and touches no preferences, so one stateless
 * instance can serve any dialog.
 */
package com.telvetix.samsungaserieswallpaper.common;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public DismissDialogClickListener(){
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        dialog.cancel();
    }
}
