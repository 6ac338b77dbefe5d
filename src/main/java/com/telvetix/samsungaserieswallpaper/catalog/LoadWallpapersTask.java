/*
 * Downloads the app list on a background thread, filters it into HomeFragment2's shared static
 * list and then shows it on the main thread. fetchAppList runs in doInBackground and only requests
 * the URL while the list is empty. onPostExecute then either shows the empty-state text or
 * attaches the grid manager, an adapter over the list and a touch listener. A failed download
 * keeps the list empty, so the text shows.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.telvetix.samsungaserieswallpaper.RecyclerItemTouchListener;
import com.telvetix.samsungaserieswallpaper.adapter.MoreAppsRecyclerAdapter;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.config.HttpFetcher;
import com.telvetix.samsungaserieswallpaper.model.AppInfo;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This AsyncTask fetches the app list from the server, parses it and shows it in the fragment.
 * It is called from loadWallpapers
 */
final class LoadWallpapersTask extends AsyncTask<String, Void, Void> {
    /**
     * The fragment whose views and screen width onPostExecute reads and updates.
     */
    final HomeFragment2 homeFragment;
    LoadWallpapersTask(HomeFragment2 homeFragment2) {
        this.homeFragment = homeFragment2;
    }

    /**
     * Runs off the main thread because HttpFetcher.fetchUrl blocks. Each entry needs name, image,
     * package and an integer rating; a missing key throws JSONException, which ends the loop,
     * keeps the entries added so far and skips the shuffle.
     */
    private static Void fetchAppList() {

        if (HomeFragment2.wallpapers.size() == 0) {
            String json = HttpFetcher.fetchUrl(AppConfig.moreAppsUrl);

            if (json != null) {
                try {
                    JSONObject object = new JSONObject(json);
                    JSONArray jArray = object.getJSONArray("data");
                    for (int i = 0; i < jArray.length(); ++i) {
                        JSONObject obj = jArray.getJSONObject(i);
                        String name = obj.getString("name");
                        String image = obj.getString("image");
                        String pack = obj.getString("package");
                        int rating = obj.getInt("rating");

                        AppInfo info = new AppInfo(name, image, pack);

                        // Skip this app itself and apps rated above the configured limit
                        if(!pack.equals("com.telvetix.samsungaserieswallpaper")) {
                            // With minRating 3, entries rated 1 to 3 are added and one rated 4 is
                            // dropped.
                            if (AppConfig.minRating >= rating) HomeFragment2.wallpapers.add(info);
                        }
                    }

                    // The list is filled only once per process, so this order holds until the list
                    // is cleared.
                    Collections.shuffle(HomeFragment2.wallpapers);

                } catch (JSONException ignored) {}
            }
        }

        return null;
    }


    /**
     * Fetch data from server in the background.
     */
    @Override
    protected Void doInBackground(String... params) {
        return fetchAppList();
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }
    /**
     * When the background task finishes, update the UI on the main thread.
     *
     * @param result result of the task.
     */
    @SuppressLint("RestrictedApi")
    @Override
    protected void onPostExecute(Void result) {
        super.onPostExecute(result);

        // An empty list, from a failed download or from every entry being filtered out, shows the
        // text instead of a grid.
        if (HomeFragment2.wallpapers == null || HomeFragment2.wallpapers.size() == 0) {

            homeFragment.moreAppsText.setVisibility(View.VISIBLE);

        } else {
            homeFragment.recyclerView.setLayoutManager(homeFragment.gridLayoutManager);
            MoreAppsRecyclerAdapter arrayAdapter = new MoreAppsRecyclerAdapter(homeFragment.getActivity(),
                    HomeFragment2.wallpapers, homeFragment.screenWidth / 2, homeFragment.screenWidth * 3 / 4);
            homeFragment.recyclerView.setAdapter(arrayAdapter);
            homeFragment.moreAppsText.setVisibility(View.GONE);

            // Taps on grid items go to AppItemClickListener, which receives this task rather than
            // the fragment.
            homeFragment.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(homeFragment.getActivity(),
                    homeFragment.recyclerView, new AppItemClickListener(this)));
        }
    }


}
