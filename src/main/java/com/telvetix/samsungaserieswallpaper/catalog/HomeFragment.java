/*
 * Shows the home wallpapers fetched from the server in a two-column grid. onCreateView binds the
 * views, shows the loading bar, measures the screen and calls loadHome. loadHome starts a
 * HomeLoadTask when a network is connected, or hides the bar and shows the no-internet panel. The
 * task fills the static wallpapers list once and renders it; an empty result reveals the
 * server-error panel. Both retry listeners hide their panel and call loadHome again.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.R;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment extends Fragment {
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    int screenWidth;
    ProgressBar loadingBar;
    /**
     * Static, and filled only while empty. A later fragment instance therefore reuses the list
     * already fetched and shuffled instead of downloading it again.
     */
    public static List<FavoriteProduct> wallpapers;
    /**
     * Written by the load task for each parsed entry, so after a fetch it holds the last image
     * value read.
     */
    String imageUrl;
    LinearLayout serverDialog, internetDialog;
    TextView serverText, internetText;

    private void showHomeInternetError(){
        // Hides the loading bar so that only the error panel shows.
        loadingBar.setVisibility(View.GONE);
        internetDialog.setVisibility(View.VISIBLE);
    }

    public final void loadHome(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected){
            // The byte argument only picks the package-visible constructor.
            new HomeLoadTask(this, (byte) 0).execute(new String[0]);
        }
        else {
            showHomeInternetError();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        serverDialog = rootView.findViewById(R.id.serverdilog);
        internetDialog = rootView.findViewById(R.id.internetdilog);
        serverText = rootView.findViewById(R.id.server);
        internetText = rootView.findViewById(R.id.internet);

        serverDialog.setVisibility(View.GONE);
        internetDialog.setVisibility(View.GONE);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        loadingBar = rootView.findViewById(R.id.loading);
        // Stays visible until the load task finishes, on success or failure, or until the offline
        // branch hides it.
        loadingBar.setVisibility(View.VISIBLE);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setHasFixedSize(true);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Width in pixels, later split into cells half as wide and three quarters as tall.
        screenWidth = point.x;

        // Created only when null. A list that already has items makes the load task skip the
        // download.
        if (wallpapers == null){
            wallpapers = new ArrayList();
        }

        loadHome();

        serverText.setOnClickListener(new HomeServerRetryListener(this));
        internetText.setOnClickListener(new HomeInternetRetryListener(this));

        return rootView;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
}
