/*
 * Shows the date-based latest wallpapers in a two-column grid. onCreateView binds the views, shows
 * the loading bar, measures the screen and calls loadLatest. loadLatest starts a LatestLoadTask
 * when a network is connected, or hides the bar and shows the no-internet panel. The task builds
 * the static wallpapers list from the current date and renders it. The retry listeners hide their
 * panel and call loadLatest again.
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

public final class LatestFragment extends Fragment {
    RecyclerView recyclerView;
    GridLayoutManager layoutManager;
    int screenWidth;
    ProgressBar loadingBar;
    /**
     * Static. The load task builds it once and reuses it while it has items, so it reflects the
     * date of the first build.
     */
    public static List<FavoriteProduct> wallpapers;
    LinearLayout serverDialog, internetDialog;
    TextView serverText, internetText;

    private void showLatestInternetError(){
        loadingBar.setVisibility(View.GONE);
        // Hides the loading bar so that the error panel is the only status shown.
        internetDialog.setVisibility(View.VISIBLE);
    }

    public final void loadLatest(){
        ConnectivityManager connectivityManager = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        boolean isConnected = networkInfo != null && networkInfo.isConnected();
        if (isConnected){
            // The byte argument only picks the package-visible constructor.
            new LatestLoadTask(this, (byte) 0).execute(new String[0]);
        }
        else {
            showLatestInternetError();
        }
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState){
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        serverDialog = rootView.findViewById(R.id.serverdilog);
        internetDialog = rootView.findViewById(R.id.internetdilog);
        serverText = rootView.findViewById(R.id.server);
        internetText = rootView.findViewById(R.id.internet);
        loadingBar = rootView.findViewById(R.id.loading);
        // Shown until the load task finishes or the offline branch hides it.
        loadingBar.setVisibility(View.VISIBLE);

        serverDialog.setVisibility(View.GONE);
        internetDialog.setVisibility(View.GONE);

        recyclerView = rootView.findViewById(R.id.recyclerview);
        layoutManager = new GridLayoutManager(getActivity(), 2);
        recyclerView.setHasFixedSize(true);

        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point point = new Point();
        display.getSize(point);
        // Pixel width, later split into cells half as wide and three quarters as tall.
        screenWidth = point.x;

        // Created only when null. A list with items makes the task skip regeneration.
        if (wallpapers == null){
            wallpapers = new ArrayList();
        }

        loadLatest();

        serverText.setOnClickListener(new LatestServerRetryListener(this));
        internetText.setOnClickListener(new LatestInternetRetryListener(this));

        return rootView;
    }
}
