/*
 * Hosts the app's bottom-navigation screens and sets up ads, the rate prompt and storage
 * permissions at launch. onCreate initialises Mobile Ads, loads the banner and a shared static
 * interstitial, and updates the launch counter in the apprater preferences. It then shows
 * HomeFragment and asks for storage permissions if they are missing. Fragment changes go through
 * switchFragment, which MainNavigationListener reaches via navigateTo. Each change also registers
 * a FragmentBackStackListener that returns the menu to its first item when the user backs out.
 */
package com.telvetix.samsungaserieswallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.RemoteException;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.common.AppConfig;
import com.telvetix.samsungaserieswallpaper.common.DismissDialogClickListener;
import com.telvetix.samsungaserieswallpaper.common.RateDialogClickListener;

public class MainActivity extends AppCompatActivity{
    BottomNavigationView bottomNavigation;
    Context context;
    String[] permissions;
    /**
     * The tag decides back stack handling. Only otherFragmentTag entries are pushed, and
     * FragmentBackStackListener pops by this name.
     */
    String otherFragmentTag = "FRAGMENT_OTHER";
    String homeFragmentTag = "FRAGMENT_HOME";
    com.google.android.gms.ads.AdView adView;
    /**
     * Static so that MainInterstitialAdListener can reload it. adShown, also static, limits that
     * to one retry: the listener sets it to 1 and does not clear it.
     */
    public static InterstitialAd interstitialAd;
    public static int adShown=0;

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new MainNavigationListener(this);
    private void switchFragment(Fragment fragment, String tag) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();

        ft.replace(R.id.container, fragment);
        // Read before commit, so it is the depth beneath the new entry. It is 0 on first launch,
        // or 1 if one other screen is already stacked.
        int currentBackStackEntryIndex = getSupportFragmentManager().getBackStackEntryCount();

        //only non-home fragments are added to the back stack
        if(tag.equals(otherFragmentTag))
            ft.addToBackStack(tag);

        ft.commit();

        // A new listener is added on every switch, home included. Each one removes itself only
        // after the stack drops to its captured depth.
        androidx.fragment.app.FragmentManager.OnBackStackChangedListener backStackListener = new FragmentBackStackListener(this,currentBackStackEntryIndex);
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);

    }

    //lets the navigation listener switch fragments
    static void navigateTo(MainActivity activity, Fragment fragment, String tag) {
        activity.switchFragment(fragment, tag);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        //Mobile Ads SDK initialization
        MainAdInitListener adInitListener = new MainAdInitListener(this);
        MobileAds.initialize(this, adInitListener);
        adView = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        adView.setAdListener(new MainBannerAdListener(this));

        // The unit id comes from the interstitial string resource and is set before the first
        // loadAd.
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        AdRequest adRequest_interstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest_interstitial);
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));


        getSupportActionBar().hide();
        AppConfig.appLabel = getResources().getString(R.string.app_name);
        AppConfig.packageName = "com.telvetix.samsungaserieswallpaper";

        // The apprater preferences hold dontshowagain, launch_count and date_firstlaunch. Once
        // dontshowagain is true, the whole prompt block is skipped, including the counter.
        SharedPreferences prefs = getSharedPreferences("apprater", 0);
        if (prefs.getBoolean("dontshowagain", false)) {
            Boolean ase = prefs.getBoolean("dontshowagain", false);
        } else {
            SharedPreferences.Editor editor = prefs.edit();

            // Increment launch counter
            long launch_count = prefs.getLong("launch_count", 0) + 1;
            editor.putLong("launch_count", launch_count);

            // Get date of first launch
            Long date_firstLaunch = prefs.getLong("date_firstlaunch", 0);
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait for at least two launches and one day before asking
            if (launch_count >= 2) {
                // 1*24*60*60*1000 is 86,400,000 ms, one day, which fits in an int. On a second
                // launch 30 hours after the first, the count is 2 and more than a day has passed,
                // so the dialog shows. A second launch on the same day waits for a later launch.
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (1 * 24 * 60 * 60 * 1000)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Rate Us");
                    builder.setMessage("If you like to use "+AppConfig.appLabel+", please take a moment to rate it. Thanks for your support!");
                    builder.setPositiveButton("Rate Us!", new RateDialogClickListener(this,editor));
                    builder.setNeutralButton("Remind me,Later!",
                            new DismissDialogClickListener());
                    builder.create().show();
                }
            }
            // The editor is committed whether or not the dialog appeared, so the count and
            // first-launch time persist on each launch.
            editor.commit();
        }
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        context = this;
        //load the first page when the activity load
        switchFragment(new HomeFragment(),homeFragmentTag);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Here, this is the current activity
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (!hasPermissions(getApplicationContext(), permissions)) {
                Toast.makeText(context, "Permission not granted....", Toast.LENGTH_SHORT).show();
                // Both storage permissions are requested together under request code 112.
                ActivityCompat.requestPermissions((Activity) context, permissions, 112);
            }
        }
    }

    //Permission codes
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }
}
