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
import androidx.core.app.a;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.an;

import com.google.android.gms.a.d;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.internal.ads.dty;
import com.google.android.gms.internal.ads.dud;
import com.google.android.gms.internal.ads.duk;
import com.google.android.gms.internal.ads.dvq;
import com.google.android.gms.internal.ads.dws;
import com.google.android.gms.internal.ads.dwt;
import com.google.android.gms.internal.ads.dwu;
import com.google.android.gms.internal.ads.dwv;
import com.google.android.gms.internal.ads.dxt;
import com.google.android.gms.internal.ads.dye;
import com.google.android.gms.internal.ads.jk;
import com.google.android.gms.internal.ads.jp;
import com.google.android.gms.internal.ads.vq;
import com.google.android.gms.internal.ads.wa;
import com.google.android.gms.internal.ads.zzyq;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.common.DismissDialogClickListener;
import com.telvetix.samsungaserieswallpaper.common.RateDialogClickListener;

/**
 * Hosts the bottom navigation, the banner and interstitial ads, the rate prompt and the storage
 * permission request.
 */
public class MainActivity extends AppCompatActivity{
    BottomNavigationView bottomNavigation;
    Context context;
    String[] permissions;
    String otherFragmentTag = "FRAGMENT_OTHER";
    String homeFragmentTag = "FRAGMENT_HOME";
    com.google.android.gms.ads.AdView adView;
    /**
     * Static so the interstitial listener can reach it; it is replaced on every onCreate.
     */
    public static InterstitialAd interstitialAd;
    /**
     * Set to 1 after the single retry of a failed interstitial load, so later failures in this
     * process do not reload again.
     */
    public static int adShown=0;

    private BottomNavigationView.OnNavigationItemSelectedListener navigationListener = new MainNavigationListener(this);
    private void switchFragment(Fragment fragment, String tag) {
        an ft = f().a();

        ft.a(fragment);
        // Back stack size taken before this commit; the listener compares against it to see when
        // the user has popped back past this switch.
        int currentBackStackEntryIndex = f().d();

        //only non-home fragments are added to the back stack
        if(tag.equals(otherFragmentTag))
            ft.a(tag);

        // The commit is asynchronous, so the back stack count read above still reflects the state
        // before this transaction.
        ft.b();

        // A new listener is registered on every switch and each one removes itself only once the
        // stack drops to its own recorded size.
        androidx.fragment.app.r backStackListener = new FragmentBackStackListener(this,currentBackStackEntryIndex);
        f().a(backStackListener);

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
        dws settingManager = dws.a();
        // Guarded by the settings lock so only the first caller builds the ads client; later calls
        // see a non-null client and skip the whole block.
        synchronized (dws.a) {
            if (settingManager.b_3 == null) {
                try {
                    jk.a().a(this, null);
                    dty clientFactory = duk.b();
                    settingManager.b_3 = (dvq) new dud(clientFactory, this).a(this, false);
                    settingManager.b_3.a(new dwv(settingManager, adInitListener, (byte) 0));
                    settingManager.b_3.a(new jp());
                    settingManager.b_3.a();
                    settingManager.b_3.a(null, d.a((Runnable) () -> settingManager.a(this)));
                    // A request configuration is pushed only when one of its two values differs
                    // from -1.
                    if (settingManager.c.a != -1 || settingManager.c.b != -1) {
                        com.google.android.gms.ads.l requestConfiguration = settingManager.c;
                        try {
                            settingManager.b_3.a(new zzyq(requestConfiguration));
                        } catch (RemoteException e) {
                            wa.c("Unable to set request configuration parcel.", e);
                        }
                    }
                    dye.a(this);
                    dxt initFlag = dye.ck;
                    // When the init flag is off and the settings check fails, the init listener is
                    // notified by a task posted through the SDK instead of by the client.
                    if (!(Boolean) duk.e().a(initFlag) && !settingManager.b()) {
                        wa.c("Google Mobile Ads SDK initialization functionality unavailable for this session. Ad requests can be made at any time.");
                        settingManager.d = new dwt(settingManager);
                        vq.a.post(new dwu(settingManager, adInitListener));
                    }
                } catch (RemoteException e) {
                    wa.d("MobileAdsSettingManager initialization failed", e);
                }
            }
        }
        adView = (com.google.android.gms.ads.AdView)findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        // The banner listener makes the view visible only after an ad loads.
        adView.loadAd(adRequest);
        adView.setAdListener(new MainBannerAdListener(this));

        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        AdRequest adRequest_interstitial = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest_interstitial);
        interstitialAd.setAdListener(new MainInterstitialAdListener(this));


        // Runs after the ads setup; the result of the call chain is not kept.
        c().a().b();
        AppConfig.appLabel = getResources().getString(R.string.app_name);
        AppConfig.packageName = "com.telvetix.samsungaserieswallpaper";

        // All rate-prompt state lives in the "apprater" preferences: a launch count, the
        // first-launch time and a don't-show flag.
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
            // Zero means no first launch has been stored yet, so this launch becomes the first.
            if (date_firstLaunch == 0) {
                date_firstLaunch = System.currentTimeMillis();
                editor.putLong("date_firstlaunch", date_firstLaunch);
            }

            // Wait for at least two launches and one day before asking
            if (launch_count >= 2) {
                // One day is 24*60*60*1000 = 86,400,000 ms; the product stays inside int range
                // before it is added to the long.
                if (System.currentTimeMillis() >= date_firstLaunch +
                        (1 * 24 * 60 * 60 * 1000)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(this);
                    builder.setCancelable(false);
                    builder.setTitle("Rate Us");
                    builder.setMessage("If you like to use "+AppConfig.appLabel+", please take a moment to rate it. Thanks for your support!");
                    // The editor is passed on so the rate button can write its own preference
                    // values.
                    builder.setPositiveButton("Rate Us!", new RateDialogClickListener(this,editor));
                    builder.setNeutralButton("Remind me,Later!",
                            new DismissDialogClickListener());
                    builder.create().show();
                }
            }
            // Commits the launch count and first-launch time whether or not the dialog was shown.
            editor.commit();
        }
        bottomNavigation = (BottomNavigationView) findViewById(R.id.navigation);
        bottomNavigation.setOnNavigationItemSelectedListener(navigationListener);
        context = this;
        //load the first page when the activity load
        switchFragment(new HomeFragment(),homeFragmentTag);

        // Runtime permission requests exist only from API 23 on; older versions grant storage
        // access at install.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // Here, this is the current activity
            permissions = new String[]{
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE
            };
            if (!hasPermissions(getApplicationContext(), permissions)) {
                Toast.makeText(context, "Permission not granted....", Toast.LENGTH_SHORT).show();
                a.a((Activity) context, permissions);
            }
        }
    }

    //Permission codes
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context != null && permissions != null) {
            for (String permission : permissions) {
                if (a.a(context, permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
            }
        }
        return true;
    }
}
