/*
 * Downloads the home viewer's current wallpaper on a background thread into the app-named folder
 * on external storage, with percent progress sent to the progress dialog. onPreExecute shows
 * dialog 0 and sets downloadState to 1. onPostExecute resets both, reports a failure, or on
 * success counts toward an interstitial before calling applyAction. The counter is adCounter,
 * which HomePageChangeListener also increments on each page swipe, so swipes and downloads share
 * one count.
 */
package com.telvetix.samsungaserieswallpaper;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

final class HomeDownloadTask extends AsyncTask {
    final HomeViewActivity activity;

    HomeDownloadTask(HomeViewActivity homeviewactivity) {
        super();
        activity = homeviewactivity;
    }

    private String downloadImage(String as[]) {
        Object obj;
        String s;
        try {
            URL url = new URL(as[0]);
            URLConnection urlconnection = url.openConnection();
            urlconnection.connect();
            // Byte total from the response header, the divisor for each progress percentage.
            int i = urlconnection.getContentLength();
            // A second connection to the same URL supplies the body through an 8 KB buffer.
            InputStream inputstream = new BufferedInputStream(url.openStream(), 8192);
            s = (new StringBuilder(String.valueOf(Environment.getExternalStorageDirectory()))).append("/").append(activity.getApplicationContext().getResources().getString(R.string.app_name)).toString();
            File file = new File(s);
            if (!file.exists())
                file.mkdirs();
            // The name is the wallpaper name plus ".jpg" in the app folder, the same path
            // HomePageChangeListener stores in activity.file, which the catch block deletes.
            obj = new FileOutputStream((new StringBuilder("/sdcard/")).append(activity.getApplicationContext().getResources().getString(R.string.app_name)).append("/").append(((FavoriteProduct)HomeFragment.wallpapers.get(activity.position)).name).append(".jpg").toString());
            byte abyte0[] = new byte[1024];
            long l = 0L;
            do {
                int j = inputstream.read(abyte0);
                if (j == -1)
                    break;
                // Bytes so far; e.g. 30,000 of 120,000 gives (100*30000)/120000 = 25, sent as
                // "25".
                l += j;
                publishProgress(new String[] {
                        (new StringBuilder()).append((int)((100L * l) / (long)i)).toString()
                });
                ((OutputStream) (obj)).write(abyte0, 0, j);
            } while (true);
            ((FileOutputStream)obj).flush();
            ((OutputStream) (obj)).close();
            inputstream.close();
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
        return downloadImage(new String[] {(String) aobj[0]});
    }

    @Override
    protected final void onPostExecute(Object obj) {
        // Dialog and state are reset before the result check, so they clear on both outcomes.
        activity.dismissDialog(0);
        activity.downloadState = 0;
        // A failed download is reported and counts for nothing.
        if (obj != null) {
            Toast.makeText(activity, "Download failed...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Because swipes also raise adCounter, the ad may show on an early download. Below 2 the
        // count just rises; at 2 or more a loaded interstitial is shown, and an unloaded one
        // leaves the count in place for the next try.
        if(activity.adCounter >= 2) {
            if(activity.interstitialAd.isLoaded()) {
                activity.interstitialAd.show();
                // The attached listener zeroes adCounter and requests a new ad when this
                // interstitial closes.
                activity.interstitialAd.setAdListener(new HomeDownloadAdListener(this));
            }
        } else {
            activity.adCounter = 1 + activity.adCounter;
        }
        // Runs only after a download that succeeded.
        activity.applyAction();
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        activity.showDialog(0);
        activity.downloadState = 1;
    }

    @Override
    protected final void onProgressUpdate(Object aobj[]) {
        // The cast holds because only String arrays are published.
        String as[] = (String[])aobj;
        activity.progressDialog.setProgress(Integer.parseInt(as[0]));
    }
}
