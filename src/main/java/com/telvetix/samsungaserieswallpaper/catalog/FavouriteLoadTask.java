/*
 * Loads the favourites for FavouriteFragment in the background. doInBackground replaces the
 * fragment's static list with the result of FavoritesStore.getFavorites. onPostExecute runs on the
 * UI thread and either fills the grid and hooks up taps, or shows the empty-favourites text.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.annotation.SuppressLint;
import android.os.AsyncTask;
import android.view.View;

import com.telvetix.samsungaserieswallpaper.RecyclerItemTouchListener;
import com.telvetix.samsungaserieswallpaper.adapter.HomeRecyclerAdapter;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;

final class FavouriteLoadTask extends AsyncTask {
    final FavouriteFragment fragment;

    private FavouriteLoadTask(FavouriteFragment target) {
        fragment = target;
    }

    @Override
    protected final Object doInBackground(Object[] objectArray){
        // Assigns a new list instead of adding to the old one, so repeated loads do not duplicate
        // items. A null result is handled in onPostExecute.
        FavouriteFragment.wallpapers = FavoritesStore.getFavorites(fragment.getActivity());
        return null;
    }

    @Override
    @SuppressLint({"RestrictedApi"})
    protected final void onPostExecute(Object obj){
        super.onPostExecute(obj);

        // A null list and an empty list both lead to the empty-favourites text.
        if (FavouriteFragment.wallpapers != null && !(FavouriteFragment.wallpapers.size() == 0)){
            fragment.recyclerView.setLayoutManager(fragment.layoutManager);

            // Each cell is half the screen width wide and three quarters of it high, e.g. 720
            // gives 360 by 540.
            HomeRecyclerAdapter adapter = new HomeRecyclerAdapter(fragment.getActivity(), FavouriteFragment.wallpapers, fragment.screenWidth / 2, (fragment.screenWidth * 3) / 4);
            fragment.recyclerView.setAdapter(adapter);
            fragment.favouriteText.setVisibility(View.GONE);

            // Taps go to FavouriteItemClickListener, which reaches the fragment through this
            // task's fragment field.
            fragment.recyclerView.addOnItemTouchListener(new RecyclerItemTouchListener(fragment.getActivity(), fragment.recyclerView, new FavouriteItemClickListener(this)));
        }
        else {
            fragment.favouriteText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected final void onPreExecute(){
        super.onPreExecute();
    }

    /**
     * Package-visible constructor used by FavouriteFragment. The byte value is ignored.
     */
    FavouriteLoadTask(FavouriteFragment fragment1, byte byte1) {
        this(fragment1);
    }
}
