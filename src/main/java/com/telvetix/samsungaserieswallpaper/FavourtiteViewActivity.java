/*
 * Shows the favourite wallpapers in a swipeable pager that opens at the "i" extra, with buttons to
 * save, set as, share and toggle favourite for the page in view. Save, set-as and share each
 * record an action code and then either show a loaded interstitial, whose close listener calls
 * saveOrApply, or call saveOrApply at once. saveOrApply downloads the image through
 * FavouriteDownloadTask when its expected file is missing, asking for storage permission first on
 * API 23 and up. When the file exists it runs applyAction, which shows a toast or opens a chooser.
 * The page index, the expected file and the favourite icon's tag are shared state: page selection
 * refreshes them and the buttons read them.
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
import com.telvetix.samsungaserieswallpaper.adapter.WallpaperPagerAdapter;
import com.telvetix.samsungaserieswallpaper.catalog.FavouriteFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.io.File;
import java.util.List;

public class FavourtiteViewActivity extends AppCompatActivity {
    ViewPager viewPager;
    /**
     * Returns false at the first permission that is not granted. It returns true below API 23 and
     * when the context or the list is null, because no runtime check is made in those cases.
     */
    private static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT >= 23 && context!= null && permissions != null) {
            for (String permission : permissions) {
                if (androidx.core.app.ActivityCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }
            }
        }
        return true;
    }
    /**
     * Index into FavouriteFragment.wallpapers of the page the buttons act on. It starts from the
     * "i" extra, which defaults to 0, so the static list must already hold that index when this
     * screen opens.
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
     * Used only for removeFavorite. Adding and lookups go through static FavoritesStore methods.
     */
    FavoritesStore store;
    /**
     * Action code read by applyAction: 0 shows the saved toast, 1 opens the "Set as" chooser and 2
     * opens the share chooser. Each button sets it before an ad is shown, so the ad's close
     * listener runs the right action.
     */
    int action;
    /**
     * Expected local copy of the wallpaper in view. saveOrApply downloads only while this file
     * does not exist, and every page selection rebuilds it.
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
     * Reloads the stored list on each call and matches by name with equals, so a change made just
     * before is seen. A null list counts as not favourite.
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
    int adReloadAttempted;
    int downloadCount;
    int downloadState;



    /**
     * Shared entry point for the three action buttons and the interstitial close listener. It
     * either downloads the image or, when the file is already present, runs the chosen action.
     */
    public final void saveOrApply() {
        if (!file.exists()) {
            // On this screen the stored name is used as the download URL as it is, with no prefix
            // added.
            url = FavouriteFragment.wallpapers.get(position).name;

            // This will handle runtime permission for Marshmallow version and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                permissions = new String[]{
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                };
                // On API 23 and up, both storage permissions must be granted before the download
                // starts.
                if (!hasPermissions(getApplicationContext(), permissions)) {
                    Toast.makeText(context, "Permission not granted....", Toast.LENGTH_SHORT).show();
                    // The request is asynchronous. Its result returns under code 112 to
                    // onRequestPermissionsResult, which starts the download with the url kept in
                    // the field just above.
                    androidx.core.app.ActivityCompat.requestPermissions((Activity) context, permissions, 112);
                } else {
                    new FavouriteDownloadTask(this).execute(url);
                }

            } else {
                new FavouriteDownloadTask(this).execute(url);
            }

        } else {
            // The file is already on disk, so no download is made and the chosen action runs at
            // once.
            applyAction();
        }

    }

    /**
     * Acts on the downloaded file according to action. Any code other than 0, 1 or 2 does nothing.
     */
    final void applyAction() {

        if (action == 1) {
            // The file name is the part of the stored name after the last '/'. For example, a name
            // ending in "/walls/abc" gives "abc.jpg" in the app-named folder. A name with no '/'
            // is used whole, because lastIndexOf returns -1 and adding 1 gives index 0.
            String app = "/"+getApplicationContext().getResources().getString(R.string.app_name)+"/";
            // the saved file is named after the image name at the end of the wallpaper url
            File imageFileName = new File(Environment.getExternalStorageDirectory() + app + FavouriteFragment.wallpapers.get(position).name.substring(FavouriteFragment.wallpapers.get(position).name.lastIndexOf('/') + 1)+".jpg");
            Intent intent = new Intent(Intent.ACTION_ATTACH_DATA);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            // The grant flags let the receiving app read the content URI that FileProvider returns
            // for the local file.
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            // getUriForFile throws unless AppConfig.providerAuthority matches a provider declared
            // for this app whose paths cover this folder.
            Uri photoURI = FileProvider.getUriForFile(this, AppConfig.providerAuthority, imageFileName);
            intent.setDataAndType(photoURI, "image/*");
            intent.putExtra("mimeType", "image/*");
            startActivity(Intent.createChooser(intent, "Set as:"));
        }

        if (action == 0) {
            Toast.makeText(this, "Wallpaper downloaded...", Toast.LENGTH_SHORT).show();
        }

        // Sharing sends the same local file as a content URI in EXTRA_STREAM, through a chooser.
        if (action == 2) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            String app = "/"+getApplicationContext().getResources().getString(R.string.app_name)+"/";
            File imageFileName = new File(Environment.getExternalStorageDirectory() + app + FavouriteFragment.wallpapers.get(position).name.substring(FavouriteFragment.wallpapers.get(position).name.lastIndexOf('/') + 1)+".jpg");
            share.putExtra(Intent.EXTRA_SUBJECT, "demo");
            share.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(this, AppConfig.providerAuthority, imageFileName));
            startActivity(Intent.createChooser(share, "Share Wallpaper using..."));
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.home_view_activity);
        // Shows the up arrow. Its tap arrives as android.R.id.home in onOptionsItemSelected.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        context = this;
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
        // The unit id comes from a string resource and is set before loadAd, as the ads SDK
        // requires.
        interstitialAd.setAdUnitId(getResources().getString(R.string.interstitial));
        AdRequest adRequest1 = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest1);

        // Closing an interstitial that a button showed runs that button's action.
        interstitialAd.setAdListener(actionAdListener = new AdListener() {
            public void onAdClosed() {
                super.onAdClosed();

                // saveOrApply reads action, position and file when the ad closes, so the action
                // chosen by the button that showed the ad runs on the page then in view.
                saveOrApply();

            }
        });

        // Read here because the adapter's starting page, the initial icon and the initial file
        // below all depend on it.
        position = getIntent().getIntExtra("i", 0);
        store = new FavoritesStore();
        // Find the ViewPager that will allow the user to swipe between wallpapers
        viewPager = (ViewPager) findViewById(R.id.viewpager);
        // Create an adapter that knows which wallpaper should be shown on each page
        WallpaperPagerAdapter adapter = new WallpaperPagerAdapter(
                context, FavouriteFragment.wallpapers);
        // Set the adapter onto the view pager
        viewPager.setAdapter(adapter);
        // This call comes before any page change listener is added, so onPageSelected does not
        // fire for the first page. That is why the icon and file are set directly further down.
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
                // Favourites are looked up here by the stored name exactly as it appears in the
                // list.
                String name = FavouriteFragment.wallpapers.get(position).name;
                FavoriteProduct savedProduct = new FavoriteProduct(name);
                if (isFavourite(savedProduct)){
                    favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                    favouriteIcon.setTag("favourite");
                }else{
                    favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                    favouriteIcon.setTag("nonfavourite");
                }


                // Uses the same file name as applyAction, but rooted at a fixed "/sdcard/" path.
                file = new File("/sdcard/" + getApplicationContext().getResources().getString(R.string.app_name)+ "/" +FavouriteFragment.wallpapers.get(position).name.substring(FavouriteFragment.wallpapers.get(position).name.lastIndexOf('/') + 1)+".jpg");

            }
        });
        viewPager.addOnPageChangeListener(new FavouritePageChangeListener(this));



        saveLayout = (RelativeLayout) findViewById(R.id.rel_save);
        favouriteLayout = (RelativeLayout) findViewById(R.id.rel_favourite);
        shareLayout = (RelativeLayout) findViewById(R.id.rel_share);
        setAsLayout = (RelativeLayout) findViewById(R.id.rel_setas);
        // favouriteIcon is assigned here, after the page listener is attached. The listener uses
        // it only on later swipes, when it is already set.
        favouriteIcon = (ImageView) findViewById(R.id.favourite);

        String name = FavouriteFragment.wallpapers.get(position).name;
        FavoriteProduct savedProduct = new FavoriteProduct(name);
        // Sets the icon and tag for the starting page. The favourite button decides between add
        // and remove by this tag, not by the drawable.
        if (isFavourite(savedProduct)){
            favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
            favouriteIcon.setTag("favourite");
        }else{
            favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
            favouriteIcon.setTag("nonfavourite");
        }
        String path = FavouriteFragment.wallpapers.get(position).name.substring(FavouriteFragment.wallpapers.get(position).name.length() - 4);
        // Initial expected file for the starting page, built the same way as in onPageSelected.
        file = new File("/sdcard/" + getApplicationContext().getResources().getString(R.string.app_name)+ "/" +FavouriteFragment.wallpapers.get(position).name.substring(FavouriteFragment.wallpapers.get(position).name.lastIndexOf('/') + 1)+".jpg");

        saveLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Worked example: on the first click with an ad loaded, the ad shows, saveClicks
                // becomes 1 and the save runs when the ad closes. On the next click the test
                // fails, so saveOrApply runs at once and saveClicks returns to 0. At most every
                // other save click shows an ad.
                action = 0;
                // A loaded interstitial is shown first and the action runs when it closes; without
                // one, and on the click after an ad, the action runs at once.
                if (saveClicks < 1 && interstitialAd.isLoaded()) {
                    // The action listener is attached again before every show, so closing the ad
                    // always leads to saveOrApply.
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

                // Share uses the same pacing with its own counter, so an ad shown for save does
                // not skip the ad for share.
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
                // Any tag other than "nonfavourite" takes the remove branch.
                if(favouriteIcon.getTag().equals("nonfavourite")) {
                    // On this screen the list entries are the stored favourites themselves, so the
                    // item is added and removed as it is.
                    FavoriteProduct product = FavouriteFragment.wallpapers.get(position);
                    FavoritesStore.addFavorite(FavourtiteViewActivity.this, product);
                    // The icon and toast change only if the lookup then finds the name, so an add
                    // that did not store anything leaves the button unchanged.
                    if (isFavourite(product)){
                        favouriteIcon.setImageResource(R.drawable.ic_favorite_black_24dp);
                        favouriteIcon.setTag("favourite");
                        Toast.makeText(FavourtiteViewActivity.this, "Added to Favourite", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    FavoriteProduct product = FavouriteFragment.wallpapers.get(position);
                    store.removeFavorite(FavourtiteViewActivity.this, product);
                    // The icon is reset and the toast shown only once the item is gone.
                    if (!isFavourite(product)){
                        favouriteIcon.setImageResource(R.drawable.ic_favorite_border_black_24dp);
                        favouriteIcon.setTag("nonfavourite");
                        Toast.makeText(FavourtiteViewActivity.this, "Removed from Favourite...", Toast.LENGTH_SHORT).show();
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
     * cannot cancel. Any other id returns null.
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
                // The up arrow behaves the same as the back button.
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

                // Only write permission is checked here, and grantResults is not read. If
                // permission is denied, nothing further happens in this method.
                if (androidx.core.app.ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                    new FavouriteDownloadTask(this).execute(url);
                }
            }
        }
    }


}
