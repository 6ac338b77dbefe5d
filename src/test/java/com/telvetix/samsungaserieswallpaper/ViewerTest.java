/*
 * Opens the Home, Latest and Favourites viewers from MainActivity and drives their buttons against
 * served images. openAllViewers serves a three-item feed and three favourites and opens each
 * viewer at tile 0. It wraps each one in a Viewer that knows the list it pages through and where
 * each page's image is served and saved. Tests then swipe, tap Save, Share, Set as or the heart,
 * and wait for toasts, files and started activities. One test swaps in a shadow whose interstitial
 * is always loaded and closes itself.
 */
package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.gms.ads.InterstitialAd;

import com.telvetix.samsungaserieswallpaper.catalog.FavouriteFragment;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

public class ViewerTest extends AppTestBase {

    /** A viewer opened at index 0 and where its pages' images are served and saved. */
    final class Viewer {
        final Activity activity;
        /**
         * The fragment's static list that the viewer pages through; page n is list.get(n).
         */
        final List<FavoriteProduct> list;
        /**
         * Folder under the server root that serves this list's images.
         */
        final String servedPrefix;

        Viewer(Activity activity, List<FavoriteProduct> list, String servedPrefix) {
            this.activity = activity;
            this.list = list;
            this.servedPrefix = servedPrefix;
        }

        /** The image's own name: a favourite is keyed by its full URL, the other lists by that name. */
        String fileName(int page) {
            String name = list.get(page).name;
            // Keeps what follows the last '/', so a URL ending "/f401.png" gives "f401.png"; a
            // name with no '/' comes back whole, since lastIndexOf returns -1.
            return name.substring(name.lastIndexOf('/') + 1);
        }

        File saved(int page) {
            // The app saves a page in a folder named after the app on /sdcard, with ".jpg" added
            // to the name even when it already ends in ".png".
            return new File("/sdcard/" + app.getString(R.string.app_name) + "/" + fileName(page) + ".jpg");
        }

        java.nio.file.Path servedPath(int page) {
            return folder.getRoot().toPath().resolve(servedPrefix + fileName(page));
        }

        byte[] served(int page) throws Exception {
            return Files.readAllBytes(servedPath(page));
        }

        /**
         * setCurrentItem on the pager stands in for the swipe, so the viewer's page-change
         * handling runs as it would for a user's swipe.
         */
        void swipeTo(int page) {
            ((ViewPager) activity.findViewById(R.id.viewpager)).setCurrentItem(page);
        }

        void tap(int id) {
            activity.findViewById(id).performClick();
        }
    }

    /** The Home, Latest and Favourites viewers, each opened from MainActivity by a tap on tile 0. */
    List<Viewer> openAllViewers() throws Exception {
        // Feed images get seeds 0 to 2, favourites 10 to 12 and Latest 20 to 22, so every served
        // image has its own bytes.
        serveFeed("a101", "b202", "c303");
        // Favourites whose names end alike, as image files' names do.
        for (int i = 0; i < 3; i++) {
            serve("samsunga/image/f40" + i + ".png", image(10 + i));
            FavoritesStore.addFavorite(app, new FavoriteProduct(AppConfig.imageUrl + "f40" + i + ".png"));
        }
        MainActivity main = startMain().get();
        List<Viewer> viewers = new ArrayList<>();
        RecyclerView home = main.findViewById(R.id.recyclerview);
        waitFor(() -> home.getChildCount() == 3);
        viewers.add(new Viewer(openViewer(main, home, 0), HomeFragment.wallpapers, "samsunga/image/"));
        RecyclerView grid = openTab(main, R.id.navigation_lat);
        // Latest's names are only known once its tab has built the list, so its images are served
        // after openTab.
        for (int i = 0; i < 3; i++) serve("samsunga/latest/" + LatestFragment.wallpapers.get(i).name, image(20 + i));
        viewers.add(new Viewer(openViewer(main, grid, 0), LatestFragment.wallpapers, "samsunga/latest/"));
        grid = openTab(main, R.id.navigation_fav);
        // FavouriteFragment.wallpapers holds full URLs, which fileName reduces to the served file
        // name.
        viewers.add(new Viewer(openViewer(main, grid, 0), FavouriteFragment.wallpapers, "samsunga/image/"));
        return viewers;
    }

    @Test
    public void saveWritesThePageInViewOnceAndToasts() throws Exception {
        grantStorage();
        for (Viewer viewer : openAllViewers()) {
            ShadowToast.reset();
            // Page 1, not the opening page, checks that Save acts on the page in view.
            viewer.swipeTo(1);
            viewer.tap(R.id.rel_save);
            waitFor(() -> ShadowToast.showedToast("Wallpaper downloaded..."));
            assertArrayEquals(viewer.served(1), Files.readAllBytes(viewer.saved(1).toPath()));
            assertTrue(progressClosed());
            int dialogs = org.robolectric.shadows.ShadowDialog.getShownDialogs().size();
            // A second Save finds the file and does not fetch: the server's copy changed meanwhile.
            Files.write(viewer.servedPath(1), image(99));
            ShadowToast.reset();
            viewer.tap(R.id.rel_save);
            assertTrue(ShadowToast.showedToast("Wallpaper downloaded..."));
            assertEquals(dialogs, org.robolectric.shadows.ShadowDialog.getShownDialogs().size());
            // The saved file still holds the first bytes, not the changed server copy.
            assertFalse(java.util.Arrays.equals(viewer.served(1), Files.readAllBytes(viewer.saved(1).toPath())));
            // Page 0 was never saved, so only the page in view is written.
            assertFalse(viewer.saved(0).exists());
        }
    }

    @Test
    public void aFailedDownloadIsReportedAndRunsNoAction() throws Exception {
        grantStorage();
        for (Viewer viewer : openAllViewers()) {
            ShadowToast.reset();
            // Deleting the served file makes the download fail.
            Files.delete(viewer.servedPath(1));
            viewer.swipeTo(1);
            viewer.tap(R.id.rel_share);
            waitFor(() -> ShadowToast.showedToast("Download failed..."));
            assertTrue(progressClosed());
            assertFalse(viewer.saved(1).exists());
            // Share started nothing after the failure.
            assertEquals(null, shadowOf(viewer.activity).getNextStartedActivity());
        }
    }

    /** Downloads the page in view, then waits for the chooser that the button starts. */
    static Intent chooserAfter(Viewer viewer, int button) throws Exception {
        viewer.swipeTo(2);
        viewer.tap(button);
        // Only peeks, so the chooser stays queued for getNextStartedActivity below.
        waitFor(() -> shadowOf(viewer.activity).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(viewer.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser comes after the download, so the file exists by then.
        assertTrue(viewer.saved(2).exists());
        return chooser;
    }

    @Test
    public void setAsOffersTheSavedImageThroughTheFileProvider() throws Exception {
        grantStorage();
        for (Viewer viewer : openAllViewers()) {
            Intent chooser = chooserAfter(viewer, R.id.rel_setas);
            assertEquals("Set as:", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            Intent attach = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_ATTACH_DATA, attach.getAction());
            assertEquals("content", attach.getData().getScheme());
            // The image goes out as a content URI under the app's FileProvider authority, not as a
            // file path.
            assertEquals(AppConfig.providerAuthority, attach.getData().getAuthority());
        }
    }

    @Test
    public void shareSendsTheSavedImageStream() throws Exception {
        grantStorage();
        for (Viewer viewer : openAllViewers()) {
            Intent chooser = chooserAfter(viewer, R.id.rel_share);
            assertEquals("Share Wallpaper using...", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
            Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
            assertEquals(Intent.ACTION_SEND, send.getAction());
            Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
            assertEquals(AppConfig.providerAuthority, stream.getAuthority());
            // The stream's path ends with the saved file's name, so it points at the file just
            // downloaded.
            assertTrue(stream.getPath().endsWith(viewer.saved(2).getName()));
        }
    }

    @Test
    public void withoutPermissionSaveAsksAndDownloadsOnceGranted() throws Exception {
        for (Viewer viewer : openAllViewers()) {
            ShadowToast.reset();
            viewer.tap(R.id.rel_save);
            // Save without the grant only toasts and asks, with request code 112.
            assertEquals("Permission not granted....", ShadowToast.getTextOfLatestToast());
            assertEquals(112, shadowOf(viewer.activity).getLastRequestedPermission().requestCode);
            assertFalse(viewer.saved(0).exists());
            grantStorage();
            String[] asked = shadowOf(viewer.activity).getLastRequestedPermission().requestedPermissions;
            // The grant result is delivered by hand, as the system would after the user agreed,
            // with both asked permissions granted.
            viewer.activity.onRequestPermissionsResult(112, asked, new int[] {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
            waitFor(() -> viewer.saved(0).exists() && ShadowToast.showedToast("Wallpaper downloaded..."));
            assertArrayEquals(viewer.served(0), Files.readAllBytes(viewer.saved(0).toPath()));
            // Revoking again makes the next viewer start without the permission, as the first did.
            shadowOf(app).denyPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE, android.Manifest.permission.READ_EXTERNAL_STORAGE);
        }
    }

    @Test
    @SuppressWarnings("unchecked")
    public void heartKeysTheFullUrlSoTheFavouritesTabAndViewerAgree() throws Exception {
        List<Viewer> viewers = openAllViewers();
        // Home and Latest only, since the Favourites viewer already lists favourites.
        for (Viewer viewer : viewers.subList(0, 2)) {
            viewer.tap(R.id.rel_favourite);
            viewer.swipeTo(1);
            // The heart's tag follows the page: page 1 was not hearted, page 0 was.
            assertEquals("nonfavourite", viewer.activity.findViewById(R.id.favourite).getTag());
            viewer.swipeTo(0);
            assertEquals("favourite", viewer.activity.findViewById(R.id.favourite).getTag());
            // Reads AppConfig.latestUrl or AppConfig.imageUrl by reflection, so a Latest heart
            // stores latestUrl plus the name and a Home heart stores imageUrl plus the name.
            String url = AppConfig.class.getField(viewer.servedPrefix.contains("latest") ? "latestUrl" : "imageUrl").get(null) + viewer.list.get(0).name;
            assertTrue(((List<FavoriteProduct>) FavoritesStore.getFavorites(app)).stream().anyMatch(f -> f.name.equals(url)));
        }
        // The Favourites tab shows the hearted wallpapers with their images from the server.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A fresh MainActivity reloads the favourites: the three from openAllViewers plus the two
        // hearted, five in all.
        RecyclerView grid = openTab(main, R.id.navigation_fav);
        waitFor(() -> grid.getAdapter().getItemCount() == 5 && loadedImages(grid) == grid.getChildCount());
        for (Viewer viewer : viewers.subList(0, 2)) {
            // Tapping the heart again on the same page removes that favourite.
            viewer.tap(R.id.rel_favourite);
            assertEquals("nonfavourite", viewer.activity.findViewById(R.id.favourite).getTag());
        }
        // Only the three favourites from openAllViewers remain.
        assertEquals(3, FavoritesStore.getFavorites(app).size());
    }

    @Test
    public void upClosesTheViewer() throws Exception {
        for (Viewer viewer : openAllViewers()) {
            // The action bar's Up item has the id android.R.id.home.
            shadowOf(viewer.activity).clickMenuItem(android.R.id.home);
            assertTrue(viewer.activity.isFinishing());
        }
    }

    /** An interstitial that has loaded; the user closes it once it shows. */
    @Implements(InterstitialAd.class)
    public static class LoadedInterstitial {
        @RealObject InterstitialAd ad;
        @Implementation public boolean isLoaded() { return true; }
        /**
         * Posting onAdClosed to the main looper closes the ad only after the click handler
         * returns, on the next looper idle.
         */
        @Implementation public void show() { new android.os.Handler(android.os.Looper.getMainLooper()).post(() -> ad.getAdListener().onAdClosed()); }
    }

    @Test
    @Config(shadows = LoadedInterstitial.class, instrumentedPackages = "com.google.android.gms.ads")
    public void aButtonShowsTheLoadedInterstitialFirstAndActsOnceWhenItCloses() throws Exception {
        grantStorage();
        for (Viewer viewer : openAllViewers()) {
            viewer.tap(R.id.rel_share);
            // Right after the tap nothing has started: the ad shows first, and the share waits for
            // it to close.
            assertEquals(null, shadowOf(viewer.activity).getNextStartedActivity());
            waitFor(() -> shadowOf(viewer.activity).peekNextStartedActivity() != null);
            shadowOf(viewer.activity).getNextStartedActivity();
            // Twenty more single rounds give later work time to run; no second chooser may appear.
            for (int i = 0; i < 20; i++) waitFor(() -> true);
            assertEquals(null, shadowOf(viewer.activity).getNextStartedActivity());
        }
    }

    static boolean progressClosed() {
        // The latest dialog must be the download's progress dialog, now dismissed.
        android.app.Dialog dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        return dialog instanceof android.app.ProgressDialog && !dialog.isShowing();
    }

    @Test
    public void swipesAndDownloadsCountTowardTheInterstitialWhileNoneIsLoaded() throws Exception {
        grantStorage();
        List<Viewer> viewers = openAllViewers();
        HomeViewActivity home = (HomeViewActivity) viewers.get(0).activity;
        // swipe % 2 + 1 alternates pages 2, 1, 2 and so on from page 0, so each of the eight calls
        // changes the page and counts once.
        for (int swipe = 1; swipe <= 8; swipe++) viewers.get(0).swipeTo(swipe % 2 + 1);
        assertEquals(8, home.adCounter);
        FavourtiteViewActivity favourites = (FavourtiteViewActivity) viewers.get(2).activity;
        // Three saves on pages 0 to 2 of the Favourites viewer, each waited on until its toast
        // shows.
        for (int page = 0; page < 3; page++) {
            ShadowToast.reset();
            viewers.get(2).swipeTo(page);
            viewers.get(2).tap(R.id.rel_save);
            waitFor(() -> ShadowToast.showedToast("Wallpaper downloaded..."));
        }
        // The third download would show a loaded ad; with none the count waits at two.
        assertEquals(2, favourites.downloadCount);
        assertFalse(favourites.interstitialAd.isLoaded());
    }
}
