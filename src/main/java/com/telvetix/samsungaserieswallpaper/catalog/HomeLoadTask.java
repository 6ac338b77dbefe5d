/*
 * Fetches and shows the home wallpapers for HomeFragment. On the background thread, loadImageList
 * downloads JSON from AppConfig.dataUrl, but only while the static list is empty. It adds one
 * FavoriteProduct per entry of the "data" array and then shuffles the list. On the UI thread,
 * onPostExecute fills the grid and hooks up taps. If the list is still empty, it hides the loading
 * bar and shows the server-error panel instead.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.telvetix.samsungaserieswallpaper.RecyclerItemTouchListener;
import com.telvetix.samsungaserieswallpaper.adapter.FeaturedRecyclerAdapter;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;
import com.telvetix.samsungaserieswallpaper.config.HttpFetcher;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class HomeLoadTask extends AsyncTask {
    final HomeFragment fragment;

    private HomeLoadTask(HomeFragment homeFragment) {
        fragment = homeFragment;
    }

    private Void loadImageList(){
        // Skips the network while the list has items, so the first shuffled order is kept for as
        // long as the static list holds items.
        if (HomeFragment.wallpapers.size() == 0){
            String jsonString = HttpFetcher.fetchUrl(AppConfig.dataUrl);
            // When fetchUrl returns null the list stays empty, and onPostExecute reports this as a
            // server error.
            if (jsonString != null){
                try {
                    // Expects an object shaped like {"data":[{"image":...},...]}. Any other shape
                    // throws JSONException.
                    JSONArray list = new JSONObject(jsonString).getJSONArray("data");
                    JSONObject item;
                    //Adding all items to the wallpaper list.
                    for (int i = 0; i < list.length(); i++){
                        item = list.getJSONObject(i);
                        fragment.imageUrl = item.getString("image");
                        FavoriteProduct favoriteProduct = new FavoriteProduct(fragment.imageUrl);
                        // Appends straight to the shared list. If parsing fails partway, the
                        // entries added before the failure stay, unshuffled.
                        HomeFragment.wallpapers.add(favoriteProduct);
                    }
                    //To show the wallpapers in random order.
                    Collections.shuffle(HomeFragment.wallpapers);
                } catch (JSONException jSONException) {
                }
            }
        }

        return null;
    }

    @Override
    protected final Object doInBackground(Object[] objectArray){
        // Always yields null, since the result is carried in the static list.
        return this.loadImageList();
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    protected final void onPostExecute(Object obj){
        super.onPostExecute(obj);

        // An empty list here means the fetch or the parse produced nothing.
        if (HomeFragment.wallpapers != null && !(HomeFragment.wallpapers.size() == 0)){
            fragment.recyclerView.setLayoutManager(fragment.layoutManager);

            // Cells are half the screen width by three quarters of it, e.g. 1080 gives 540 by 810.
            FeaturedRecyclerAdapter adapter = new FeaturedRecyclerAdapter(fragment.getActivity(), HomeFragment.wallpapers, fragment.screenWidth / 2, (fragment.screenWidth * 3) / 4);
            fragment.recyclerView.setAdapter(adapter);
            fragment.loadingBar.setVisibility(View.GONE);

            fragment.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(fragment.getActivity(), fragment.recyclerView, new HomeItemClickListener(this)));
        }
        else {
            fragment.loadingBar.setVisibility(View.GONE);
            // The panel's retry text calls loadHome again through HomeServerRetryListener.
            fragment.serverDialog.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onPreExecute(){
        super.onPreExecute();
    }

    /**
     * Package-visible constructor used by HomeFragment. The byte value is ignored.
     */
    HomeLoadTask(HomeFragment fragment1, byte byte1) {
        this(fragment1);
    }
}
