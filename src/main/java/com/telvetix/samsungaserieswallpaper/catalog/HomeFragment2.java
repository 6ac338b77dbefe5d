/*
 * Builds a two-column grid of app entries and starts loading them as soon as its view is created.
 * onCreateView binds the views, hides both error panels, records the screen width, makes sure the
 * shared static list exists and then calls loadWallpapers. loadWallpapers either starts
 * LoadWallpapersTask, which fills the list and attaches the adapter, or shows the internet panel.
 * The retry listeners hide their panel and call loadWallpapers again.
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

import java.util.ArrayList;
import java.util.List;

public final class HomeFragment2 extends Fragment {

    /**
     * Static, so it is shared by every instance for the life of the process; LoadWallpapersTask
     * only downloads while it is empty, so a later view reuses the earlier entries.
     */
    public static List wallpapers;

    RecyclerView recyclerView;
    GridLayoutManager gridLayoutManager;
    /**
     * Pixel width of the default display, read in onCreateView; LoadWallpapersTask passes half and
     * three quarters of it to the adapter, e.g. 1080 gives 540 and 810.
     */
    int screenWidth;

    LinearLayout serverDialog, internetDialog;
    TextView serverText, internetText, moreAppsText;



    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_home, container, false);

        serverDialog = (LinearLayout) rootView.findViewById(R.id.serverdilog);
        moreAppsText = (TextView) rootView.findViewById(R.id.moreappstxt);

        internetDialog = (LinearLayout) rootView.findViewById(R.id.internetdilog);

        serverText = (TextView) rootView.findViewById(R.id.server);
        internetText = (TextView) rootView.findViewById(R.id.internet);

        serverDialog.setVisibility(View.GONE);
        internetDialog.setVisibility(View.GONE);

        moreAppsText.setVisibility(View.GONE);

        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        // Two spans per row; the manager is only attached to the RecyclerView once the task has
        // entries to show.
        gridLayoutManager = new GridLayoutManager(getActivity(), 2);

        // Stays visible until LoadWallpapersTask finds entries, and then the task hides it again.
        moreAppsText.setVisibility(View.VISIBLE);
        recyclerView.setHasFixedSize(true);

        // Get screen width
        Display display = getActivity().getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        screenWidth = size.x;

        // Load list of app item
        if(wallpapers == null) wallpapers = new ArrayList();
        loadWallpapers();


        serverText.setOnClickListener(new ServerDialogClickListener(this));
        internetText.setOnClickListener(new InternetDialogClickListener(this));


        return rootView;
    }


    private void showInternetDialog() {
        internetDialog.setVisibility(View.VISIBLE);
    }

    /**
     * Needs the fragment attached to an activity, since it reads the connectivity service from it;
     * a null active network counts as offline and shows the internet panel instead of starting the
     * task.
     */
    public final void loadWallpapers() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
        boolean isConnected = activeNetwork != null
                && activeNetwork.isConnected();

        if (isConnected) {
            new LoadWallpapersTask(this).execute();
        } else showInternetDialog();
    }

}
