package com.telvetix.samsungaserieswallpaper.common;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;

public final class RateDialogClickListener implements DialogInterface.OnClickListener {
    final Context context;
    final SharedPreferences.Editor editor;
    public RateDialogClickListener(Context context, SharedPreferences.Editor editor){
        this.context = context;
        this.editor = editor;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which){
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + AppConfig.packageName));
        context.startActivity(intent);
        if (editor != null){
            editor.putBoolean("dontshowagain", true);
            // commit writes synchronously. With a null editor nothing is saved, so the flag stays
            // unset.
            editor.commit();
        }
        dialog.cancel();
    }
}
