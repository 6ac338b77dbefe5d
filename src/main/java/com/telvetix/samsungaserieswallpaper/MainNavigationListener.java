/*
 * Maps each bottom navigation item to a new fragment instance and to the tag that controls back
 * stack handling, then switches through MainActivity.navigateTo.
 */
package com.telvetix.samsungaserieswallpaper;

import android.view.MenuItem;

import androidx.fragment.app.Fragment;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvetix.samsungaserieswallpaper.catalog.FavouriteFragment;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment2;
import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;

final class MainNavigationListener implements BottomNavigationView.OnNavigationItemSelectedListener {
    final MainActivity activity;

    MainNavigationListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final boolean onNavigationItemSelected(MenuItem menuItem) {
        Fragment fragment;
        String tag;
        switch (menuItem.getItemId()) {
            // Home uses homeFragmentTag, so switchFragment replaces the container without adding a
            // back stack entry. Latest, Favourites and More use otherFragmentTag, so they are
            // pushed.
            case R.id.navigation_home:
                fragment = new HomeFragment();
                tag = this.activity.homeFragmentTag;
                break;
            case R.id.navigation_lat:
                fragment = new LatestFragment();
                tag = this.activity.otherFragmentTag;
                break;
            case R.id.navigation_fav:
                fragment = new FavouriteFragment();
                tag = this.activity.otherFragmentTag;
                break;
            case R.id.navigation_more:
                fragment = new HomeFragment2();
                tag = this.activity.otherFragmentTag;
                break;
            default:
                // Returning false for an unknown item leaves the navigation selection unchanged.
                // Returning true below marks the tapped item selected.
                return false;
        }
        MainActivity.navigateTo(this.activity, fragment, tag);
        return true;
    }
}
