/*
 * Downloads one wallpaper for the Latest viewer off the main thread and saves it as a JPEG in a
 * folder named after the app. onPreExecute opens progress dialog 0 and sets downloading.
 * doInBackground streams the URL to disk and publishes percentages, which onProgressUpdate passes
 * to the dialog. onPostExecute closes the dialog, then either reports failure or advances the ad
 * counter and calls applyAction. A null result means success; any exception becomes the result
 * string.
 */
package com.telvetix.samsungaserieswallpaper;

import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.widget.Toast;

import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

 final class ImageDownloadTask extends AsyncTask<String, String, String> {
    final LatestViewActivity activity;

    ImageDownloadTask(LatestViewActivity latestViewActivity) {
        this.activity = latestViewActivity;
    }

    @Override
    protected final void onPreExecute() {
        super.onPreExecute();
        // Dialog id 0 must match the dismissDialog(0) in onPostExecute; downloading stays 1 until
        // then.
        this.activity.showDialog(0);
        this.activity.downloading = 1;
    }

    @Override
    protected final String doInBackground(String... strArr) {
        URLConnection openConnection;
        int contentLength;
        InputStream bufferedInputStream;
        OutputStream fileOutputStream;
        byte[] bArr;
        int read;
        long j = 0;
        try {
            // Only the first argument is used, as the image URL.
            URL url = new URL(strArr[0]);
            openConnection = url.openConnection();
            openConnection.connect();
            contentLength = openConnection.getContentLength();
            bufferedInputStream = new BufferedInputStream(url.openStream(), 8192);
            File file = new File(Environment.getExternalStorageDirectory() + "/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name));
            // Creates the app-named folder, with any parents, before a file is opened inside it.
            if (!file.exists()) {
                file.mkdirs();
            }
            fileOutputStream = new FileOutputStream("/sdcard/" + this.activity.getApplicationContext().getResources().getString(R.string.app_name) + "/" + ((FavoriteProduct) LatestFragment.wallpapers.get(this.activity.position)).name + ".jpg");
            bArr = new byte[1024];
            while (true) {
                read = bufferedInputStream.read(bArr);
                if (read == -1) {
                    break;
                }
                j += (long) read;
                // The percentage is the cumulative byte count times 100 over contentLength,
                // computed as a long before the int cast. For example, 512 of 2048 bytes gives 25.
                publishProgress("" + ((int) ((100 * j) / ((long) contentLength))));
                fileOutputStream.write(bArr, 0, read);
            }
            fileOutputStream.flush();
            fileOutputStream.close();
            bufferedInputStream.close();
        } catch (Exception e) {
            // A failure keeps no partial file and returns its error to onPostExecute.
            Log.e("Error: ", String.valueOf(e));
            this.activity.file.delete();
            return String.valueOf(e);
        }
        // null tells onPostExecute that the download succeeded.
        return null;
    }

    @Override
    protected final void onProgressUpdate(String... strArr) {
        this.activity.progressDialog.setProgress(Integer.parseInt(strArr[0]));
    }

    @Override
    protected final void onPostExecute(String str) {
        this.activity.dismissDialog(0);
        this.activity.downloading = 0;
        // A failed download is reported and counts for nothing.
        if (str != null) {
            Toast.makeText(this.activity, "Download failed...", Toast.LENGTH_SHORT).show();
            return;
        }
        // Each success raises adCounter by one until it reaches 2. From then on, each success
        // shows the interstitial if it is loaded, and DownloadAdListener resets the counter on
        // close. Starting from 0, the third successful download shows an ad.
        if (this.activity.adCounter >= 2) {
            if (this.activity.interstitialAd.isLoaded()) {
                this.activity.interstitialAd.show();
                this.activity.interstitialAd.setAdListener(new DownloadAdListener(this));
            }
        } else {
            this.activity.adCounter++;
        }
        this.activity.applyAction();
    }
}
