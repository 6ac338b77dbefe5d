/*
 * Downloads a favourite wallpaper on a background thread into a folder named after the app on
 * external storage, reporting percent progress to the activity's progress dialog. onPreExecute
 * shows dialog 0 and marks downloadState as 1. doInBackground streams the URL to disk.
 * onPostExecute clears the dialog and the state, reports a failure, or on success counts the
 * download and then calls applyAction. The saved file is named from the favourite at the
 * activity's current position in FavouriteFragment.wallpapers, so that position must not change
 * while the task runs.
 */
package com.telvetix.samsungaserieswallpaper;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.telvetix.samsungaserieswallpaper.catalog.FavouriteFragment;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

final class FavouriteDownloadTask extends AsyncTask {
    final FavourtiteViewActivity activity;
    FavouriteDownloadTask(FavourtiteViewActivity favourtiteviewactivity) {
        super();
        activity = favourtiteviewactivity;
    }

    private String downloadImage(String as[]) {
        Object obj;
        String s;
        try {
            URL url = new URL(as[0]);
            URLConnection urlconnection = url.openConnection();
            urlconnection.connect();
            // Total byte count from the response header, used as the divisor for every progress
            // percentage below.
            int i = urlconnection.getContentLength();
            // openStream opens a second connection to the same URL for the body, read through an 8
            // KB buffer.
            InputStream inputstream = new BufferedInputStream(url.openStream(), 8192);
            // The folder is the external storage root plus the app name, and any missing parents
            // are created before the output file is opened.
            s = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/").append(activity.getApplicationContext().getResources().getString(R.string.app_name)).toString();
            File file = new File(s);
            if (!file.exists())
                file.mkdirs();
            // File is named after the image name at the end of the favourite's url
            obj = new FileOutputStream((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)FavouriteFragment.wallpapers.get(activity.position)).name.substring(((FavoriteProduct)FavouriteFragment.wallpapers.get(activity.position)).name.lastIndexOf('/') + 1)).append(".jpg").toString());
            byte abyte0[] = new byte[1024];
            long l = 0L;
            do {
                int j = inputstream.read(abyte0);
                if (j == -1)
                    break;
                // Running total of bytes read, which drives the percentage.
                l += j;
                // Multiplying in long before dividing keeps the fraction, e.g. 51,200 of 204,800
                // bytes gives 100*51200/204800 = 25, published as the string "25".
                publishProgress(new String[] {
                    (new StringBuilder()).append((int)((100L * l) / (long)i)).toString()
                });
                ((OutputStream) (obj)).write(abyte0, 0, j);
            } while (true);
            ((FileOutputStream)obj).flush();
            ((OutputStream) (obj)).close();
            inputstream.close();
            // Null means success; a failure returns its error from the catch below.
            return null;
        }
        catch (Exception exception) {
            // A failed download keeps no partial file and returns its error to onPostExecute.
            Log.e("Error: ", String.valueOf(exception));
            activity.file.delete();
            return String.valueOf(exception);
        }
    }

    @Override
    protected final Object doInBackground(Object aobj[]) {
        // Runs on the background thread; the first parameter is the URL.
        return downloadImage(new String[] {(String) aobj[0]});
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // The dialog and the state are reset before the result is checked, so they are cleared on
        // both success and failure.
        activity.dismissDialog(0);
        activity.downloadState = 0;
        // A failed download is reported and counts for nothing.
        if (obj != null) {
            Toast.makeText(activity, "Download failed...", Toast.LENGTH_SHORT).show();
            return;
        }
        // downloadCount goes 0 to 1 to 2 on successive successes, and from the third on the
        // interstitial is shown if it is loaded. If it is not loaded, the count stays at 2, so the
        // next success tries again.
        if(activity.downloadCount >= 2) {
            if(activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                // The listener is attached after show; its onAdClosed zeroes the counters and
                // requests the next ad.
                activity.interstitialAd.setAdListener(new FavouriteAdListener(this));
            }
        } else {
            activity.downloadCount = 1 + activity.downloadCount;
        }
        activity.applyAction();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Dialog id 0 is the same one that onPostExecute dismisses.
        activity.showDialog(0);
        activity.downloadState = 1;
    }

    @Override
    protected final void onProgressUpdate(Object aobj[]) {
        // The cast holds because downloadImage publishes only single-element String arrays.
        String as[] = (String[])aobj;
        activity.progressDialog.setProgress(Integer.parseInt(as[0]));
    }
}
