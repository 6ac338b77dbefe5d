/*
 * Shows the latest wallpapers in a swipeable pager that opens at the "i" extra, with buttons to
 * save, set as, share and toggle favourite for the page in view. A wallpaper's full address is
 * AppConfig.latestUrl followed by its name. That string serves as both the download URL and the
 * key stored in FavoritesStore, while the local file is the bare name plus ".jpg". Save, set-as
 * and share set an action code and then either show a loaded interstitial, whose close listener
 * calls saveOrApply, or call saveOrApply at once. saveOrApply downloads through ImageDownloadTask
 * when the file is missing, requesting storage permission on API 23 and up, and otherwise runs
 * applyAction.
 */
package com.telvetix.samsungaserieswallpaper;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.telvetix.samsungaserieswallpaper.adapter.PromoPagerAdapter;
import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.File;
import java.util.List;

public class LatestViewActivity extends AppCompatActivity {
    ViewPager viewPager;
    /**
     * Returns false at the first permission not granted. It returns true below API 23 and when the
     * context or the list is null, since no check applies then.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && context!= null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.app.ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Index into LatestFragment.wallpapers of the page the buttons act on. It starts from the "i"
     * extra, default 0, so that static list must already contain the index.
     */
    int position;
    RelativeLayout saveLayout;
    RelativeLayout favouriteLayout;
    RelativeLayout shareLayout;
    RelativeLayout setAsLayout;
    ImageView favouriteIcon;
    //click counters of the buttons
    int saveClicks = 0;
    int shareClicks = 0;
    int setAsClicks = 0;
    int favouriteClicks = 0;


    /**
     * Used only for removeFavorite. Adds and lookups use static FavoritesStore methods.
     */
    FavoritesStore store;
    /**
     * Action code that applyAction dispatches on: 0 shows the saved toast, 1 opens the "Set as"
     * chooser and 2 opens the share chooser. Each button sets it before an ad can appear.
     */
    int action;
    /**
     * Expected local copy of the page in view. saveOrApply downloads only while it is missing, and
     * each page selection rebuilds it.
     */
    File file;
    //to get the context of app
    Context context;
    //to store the url of an image to be downloaded
    String url;
    //to declare the progress dialog
    ProgressDialog progressDialog;
    //to handle runtime permission
    String[] permissions;

    /**
     * Fetches the stored list afresh each call and matches names with equals, so a change made
     * just before is seen. A null list returns false.
     */
    public final boolean isFavourite(FavoriteProduct product) {
        List<FavoriteProduct> favorites = FavoritesStore.getFavorites(getApplicationContext());

        if (favorites != null) {
            for (FavoriteProduct favorite : favorites) {
                if (favorite.name.equals(product.name)) {
                    return true;
                }
            }
        }

        return false;
    }

    //banner and interstitial ads
    AdView adView;
    public InterstitialAd interstitialAd;
    //runs the chosen action once an interstitial that a button showed closes
    AdListener actionAdListener;
    //ad pacing and download state, read and reset by the ad listeners and download task
    int adCounter;
    int adRequestState;
    int adReloadAttempted;
    int downloading;



    /**
     * Shared by the three action buttons and the interstitial close listener. It downloads first
     * if the local file is absent, and otherwise runs the chosen action.
     */
    public final void saveOrApply() {
        if (!file.exists()) {
            // The download URL joins the latest-image prefix and the name, the same string the
            // favourite button stores.
            url = AppConfig.latestUrl + LatestFragment.wallpapers.get(position).name;

            // This will handle runtime permission for Marshmallow version and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // On API 23 and up, both storage permissions must be granted before
                // ImageDownloadTask starts.
                if (!hasPermissions(getApplicationContext(), permissions)) {
                    Toast.makeText(context, "Permission not granted....", Toast.LENGTH_SHORT).show();
                    // The request is asynchronous. Its result returns under code 112 to
                    // onRequestPermissionsResult, which downloads the url stored in the field
                    // above.
                    androidx.core.app.ActivityCompat.requestPermissions((Activity) context, permissions, 112);
                } else {
                    new ImageDownloadTask(this).execute(url);
                }

            } else {
                new ImageDownloadTask(this).execute(url);
            }

        } else {
            // The file is already present, so the chosen action runs with no download.
            applyAction();
        }

    }

    /**
     * Acts on the local file according to action. Codes other than 0, 1 and 2 do nothing.
     */
    final void applyAction() {

        if (action == 1) {
            String app = "/"+getApplicationContext().getResources().getString(R.string.app_name)+"/";
            // The local file is the bare name plus ".jpg"; for example, the name "abc" becomes
            // "abc.jpg" in the app-named folder of external storage.
            File imageFileName = new File(Environment.getExternalStorageDirectory() + app + LatestFragment.wallpapers.get(position).name+".jpg");
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // These flags let the app chosen from the chooser read the FileProvider content URI.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // getUriForFile throws unless AppConfig.providerAuthority matches a provider declared
            // for this app whose paths include this folder.
            Uri photoURI = FileProvider.getUriForFile(this, AppConfig.providerAuthority, imageFileName);
            intent.setDataAndType(photoURI, "image/*");
            intent.putExtra("mimeType", "image/*");
            startActivity(Intent.createChooser(intent, "Set as:"));
        }

        if (action == 0) {
            Toast.makeText(this, "Wallpaper downloaded...", Toast.LENGTH_SHORT).show();
        }

        // Sharing puts the same file's content URI into EXTRA_STREAM and opens a chooser.
        if (action == 2) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            String app = "/"+getApplicationContext().getResources().getString(R.string.app_name)+"/";
            File imageFileName = new File(Environment.getExternalStorageDirectory() + app + LatestFragment.wallpapers.get(position).name+".jpg");
            share.putExtra(Intent.EXTRA_SUBJECT, "demo");
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AppConfig.providerAuthority, imageFileName));
            startActivity(Intent.createChooser(share, "Share Wallpaper using..."));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_view_activity);
        // Shows the up arrow. Its tap is handled as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
        // Read first because setCurrentItem and the initial icon and file depend on it. Without
        // the extra it is 0.
        position = getIntent().getIntExtra("i", 0);
        store = new FavoritesStore();
        // Find the ViewPager that will allow the user to swipe between wallpapers
        viewPager = (ViewPager) findViewById(R.id.viewpager);

        adView = (AdView) findViewById(R.id.adView);

        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        adView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }


            @Override
            public void onAdFailedToLoad(int errorCode) {
            }


            @Override
            public void onAdOpened() {
            }


            @Override
            public void onAdLeftApplication() {
            }


            @Override
            public void onAdClosed() {

            }

        });


        interstitialAd = new InterstitialAd(this);
        // The unit id comes from a string resource and has to be set before loadAd, as the ads SDK
        // requires.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);

        // Closing an interstitial that a button showed runs that button's action.
        interstitialAd.setAdListener(actionAdListener = new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();

                // saveOrApply reads action, position and file as they are when the ad closes, so
                // the chosen action runs on the page then in view.
                saveOrApply();

            }
        });


        // Create an adapter that knows which wallpaper should be shown on each page
        PromoPagerAdapter adapter = new PromoPagerAdapter(
                context, LatestFragment.wallpapers);
        // Set the adapter onto the view pager
        viewPager.setAdapter(adapter);
        // No listener is registered yet, so no onPageSelected arrives for the first page. The icon
        // and file are set directly below.
        viewPager.setCurrentItem(position);
        // The listener's position parameter shadows the field; the page change listener added
        // after it moves the field, so the buttons act on the page in view.
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The check uses latestUrl plus the name, the key the favourite button stores.
                String name = AppConfig.latestUrl + LatestFragment.wallpapers.get(position).name;
                FavoriteProduct savedProduct = new FavoriteProduct(name);
                if (isFavourite(savedProduct)){
                    favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                    favouriteIcon.setTag("favourite");
                }else{
                    favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    favouriteIcon.setTag("nonfavourite");
                }


                // Same file name as in applyAction, but rooted at a fixed "/sdcard/" path.
                file = new File("/sdcard/" + getApplicationContext().getResources().getString(R.string.app_name)+ "/" +LatestFragment.wallpapers.get(position).name+".jpg");

            }
        });
        viewPager.addOnPageChangeListener(new LatestPageChangeListener(this));



        saveLayout = (RelativeLayout) findViewById(R.id.rel_save);
        favouriteLayout = (RelativeLayout) findViewById(R.id.rel_favourite);
        shareLayout = (RelativeLayout) findViewById(R.id.rel_share);
        setAsLayout = (RelativeLayout) findViewById(R.id.rel_setas);
        // favouriteIcon is set only here, after the page listener, which needs it only on later
        // swipes.
        favouriteIcon = (ImageView) findViewById(R.id.favourite);

        String name = AppConfig.latestUrl + LatestFragment.wallpapers.get(position).name;
        FavoriteProduct savedProduct = new FavoriteProduct(name);
        // Sets the icon and tag for the starting page. The favourite button branches on the tag,
        // not on the drawable.
        if (isFavourite(savedProduct)){
            favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
            favouriteIcon.setTag("favourite");
        }else{
            favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            favouriteIcon.setTag("nonfavourite");
        }
        // Initial expected file for the starting page, built as in onPageSelected.
        file = new File("/sdcard/" + getApplicationContext().getResources().getString(R.string.app_name)+ "/" +LatestFragment.wallpapers.get(position).name+".jpg");

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: the first click with an ad loaded shows it, sets saveClicks to 1
                // and saves after the ad closes. The next click skips the ad, saves at once and
                // sets saveClicks back to 0. So at most every other click shows an ad.
                action = 0;
                // A loaded interstitial is shown first and the action runs when it closes; without
                // one, and on the click after an ad, the action runs at once.
                if (saveClicks < 1 && interstitialAd.isLoaded()) {
                    // The action listener is attached again before every show, so closing any such
                    // ad calls saveOrApply.
                    interstitialAd.setAdListener(actionAdListener);
                    interstitialAd.show();

                    saveClicks = 1;
                } else {

                    saveOrApply();
                    saveClicks = 0;

                }

            }
        });

        shareLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action = 2;

                // Share uses the same pacing but keeps its own counter, so it is unaffected by
                // save clicks.
                if (shareClicks < 1 && interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(actionAdListener);
                    interstitialAd.show();
                    shareClicks = 1;
                } else {

                    saveOrApply();
                    shareClicks = 0;
                }

            }
        });

        favouriteLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Any tag other than "nonfavourite" leads to removal.
                if(favouriteIcon.getTag().equals("nonfavourite")) {
                    FavoriteProduct product = new FavoriteProduct(AppConfig.latestUrl + LatestFragment.wallpapers.get(position).name);
                    FavoritesStore.addFavorite(LatestViewActivity.this, product);
                    // The item is stored and checked under its full image URL, as the icon is elsewhere.
                    if (isFavourite(product)){
                        favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                        favouriteIcon.setTag("favourite");
                        Toast.makeText(LatestViewActivity.this, "Added to Favourite", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    FavoriteProduct product = new FavoriteProduct(AppConfig.latestUrl + LatestFragment.wallpapers.get(position).name);
                    store.removeFavorite(LatestViewActivity.this, product);
                    // The icon is reset and the toast shown only once the item is gone.
                    if (!isFavourite(product)){
                        favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                        favouriteIcon.setTag("nonfavourite");
                        Toast.makeText(LatestViewActivity.this, "Removed from Favourite...", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        });



        setAsLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                action = 1;
                // Set-as uses the same two-click pacing with its own counter.
                if (setAsClicks < 1 && interstitialAd.isLoaded()) {
                    interstitialAd.setAdListener(actionAdListener);

                    interstitialAd.show();

                    setAsClicks = 1;
                } else {

                    saveOrApply();
                    setAsClicks = 0;

                }

            }
        });


    }

    /**
     * Builds the dialog for id 0: a horizontal bar with progress on a 0 to 100 scale that the user
     * cannot cancel. Any other id yields null.
     */
    @Override
    protected Dialog onCreateDialog(int id) {
        switch (id) {
            case 0:
                progressDialog = new ProgressDialog(this);
                progressDialog.setMessage("Downloading Image. Please wait...");
                progressDialog.setIndeterminate(false);
                progressDialog.setMax(100);
                progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
                progressDialog.setCancelable(false);
                progressDialog.show();
                return progressDialog;

            default:
                return null;
        }
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The up arrow returns the same way as the back button.
                onBackPressed();
                return true;
            default:return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 112: {

                // Only write permission is checked, and grantResults is not read. If permission is
                // denied, the method ends without acting.
                if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    new ImageDownloadTask(this).execute(url);
                }
            }
        }
    }

}
