/*
 * Shows the saved favourite wallpapers in a two-column grid. onCreateView binds the layout, hides
 * the error panels and the empty-list text, measures the screen and then calls loadFavourites.
 * loadFavourites checks for an active connection. If there is one, it starts a FavouriteLoadTask,
 * which replaces the static wallpapers list and fills the grid on the UI thread. Otherwise it
 * shows the no-internet panel. The two retry listeners hide their panel and call loadFavourites
 * again.
 */
package com.telvetix.samsungaserieswallpaper.catalog;

import android.content.Context;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.R;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;

import java.util.ArrayList;
import java.util.List;

public final class FavouriteFragment extends Fragment {
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    int screenWidth;
    /**
     * Static, so the list outlives this fragment and can be read by the load task and the click
     * path. Each load assigns a whole new list rather than appending to this one.
     */
    public static List<FavoriteProduct> wallpapers;
    TextView favouriteText;
    /**
     * Both panels start hidden. The two text views below serve as their retry buttons.
     */
    LinearLayout serverDialog, internetDialog;
    TextView serverText, internetText;
    FavoritesStore store;

    private void showInternetError(){
        internetDialog.setVisibility(View.VISIBLE);
    }

    public final void loadFavourites(){
        // Requires getActivity() to be non-null, so this should run only while the fragment is
        // attached.
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        // A null NetworkInfo means there is no active network and counts as offline.
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected){
            // The byte argument only selects the non-private constructor of the task.
            new FavouriteLoadTask(this, (byte) 0).execute(new String[0]);
        }
        else {
            showInternetError();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        favouriteText = rootView.findViewById(R.id.favtext);

        serverDialog = rootView.findViewById(R.id.serverdilog);
        internetDialog = rootView.findViewById(R.id.internetdilog);
        serverText = rootView.findViewById(R.id.server);
        internetText = rootView.findViewById(R.id.internet);

        serverDialog.setVisibility(View.GONE);
        internetDialog.setVisibility(View.GONE);
        favouriteText.setVisibility(View.GONE);


        recyclerView = rootView.findViewById(R.id.recyclerview);
        // Two columns. The load task sets this manager on the grid only when there are favourites
        // to show.
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setHasFixedSize(true);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Screen width in pixels. The load task gives each cell half of it as width and three
        // quarters as height, e.g. 1080 gives 540 by 810.
        screenWidth = point.x;

        // Keeps any existing list, though the load task replaces it on every run.
        if (wallpapers == null){
            wallpapers = new ArrayList();
        }

        store = new FavoritesStore();
        loadFavourites();

        // Wired after the first load starts. Each listener restarts the load through
        // loadFavourites.
        serverText.setOnClickListener(new FavouriteServerRetryListener(this));
        internetText.setOnClickListener(new FavouriteInternetRetryListener(this));

        return rootView;
    }
}
