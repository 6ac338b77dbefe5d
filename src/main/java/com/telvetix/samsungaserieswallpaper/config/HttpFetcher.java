package com.telvetix.samsungaserieswallpaper.config;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

/**
 * This class is used to fetch streaming contents from a URL as a String.
 */
public class HttpFetcher {
    private static final String TAG = "HttpFetcher";

    /**
     * Convert the input stream to a String.
     *
     * @param stream the input stream.
     * @return the String returned by reading the input stream
     */
    private static String readStream(InputStream stream){
        // Decodes with the platform default charset.
        BufferedReader reader = new BufferedReader(new InputStreamReader(stream));
        StringBuilder builder = new StringBuilder();
        String inputStr;
        try {
            while ((inputStr = reader.readLine()) != null)
                builder.append(inputStr).append('\n');
        } catch (IOException e) {
            e.printStackTrace();
            // A body cut off while reading is no result.
            return null;
        } finally {
            try {
                // Runs on every path, so the stream is closed even after a failed read.
                stream.close();
            }
            catch (IOException e) {
                e.printStackTrace();
            }
        }

        return builder.toString();
    }

    /**
     * Downloads data from the given URL.
     *
     * This performs a simple HTTP GET to retrieve data. It is synchronous and will cause a
     * NetworkOnMainThreadException if executed on the main thread.
     *
     * @param urlString a string representing the URL.
     * @return a string representation of the contents of the downloaded file.
     */
    public static String fetchUrl(String urlString) {
        try {
            URL url = new URL(urlString);
            HttpURLConnection urlConnection = (HttpURLConnection) url.openConnection();
            urlConnection.setRequestMethod("GET");
            InputStream stream = new BufferedInputStream(urlConnection.getInputStream());

            return readStream(stream);
        }
        catch (MalformedURLException e) {
            Log.e(TAG, "MalformedURLException: " + e.getMessage());
        }
        catch (ProtocolException e) {
            Log.e(TAG, "ProtocolException: " + e.getMessage());
        }
        catch (IOException e) {
            Log.e(TAG, "IOException: " + e.getMessage());
        }
        catch (Exception e) {
            // Catch-all, so no exception reaches the caller and every failure ends as null.
            Log.e(TAG, "Exception: " + e.getMessage());
        }
        return null;
    }
}
