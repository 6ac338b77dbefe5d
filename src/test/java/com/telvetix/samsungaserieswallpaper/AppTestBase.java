/*
 * Base for Robolectric tests that run MainActivity against a local WallpaperServer rooted in a
 * temporary folder. Before each test, startServer points the app at that server, clears the
 * fragments' static lists and empties the app's folder on /sdcard; after each test, the server
 * stops. Tests write the feed and images with serve or serveFeed before starting the activity.
 * They then drive it with the tap, tab and wait helpers, which idle the main looper so posted work
 * runs.
 */
package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.catalog.FavouriteFragment;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment2;
import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import wallpaperserver.WallpaperServer;

/** Runs the app against the stand-in server with data that each test writes. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * A fresh folder per test; the server reads whatever files serve writes under its root.
     */
    @Rule public TemporaryFolder folder = new TemporaryFolder();
    WallpaperServer server;
    Application app;

    @Before
    public void startServer() throws Exception {
        server = new WallpaperServer(folder.getRoot().toPath());
        // Set before any activity starts, so the app's requests go to this test's server.
        StartApp.pointAt(server.baseUrl());
        // The fragments keep their lists in static fields, which outlive one test in the same JVM;
        // clearing them makes each test load anew.
        HomeFragment.wallpapers = null;
        LatestFragment.wallpapers = null;
        FavouriteFragment.wallpapers = null;
        HomeFragment2.wallpapers = null;
        app = RuntimeEnvironment.getApplication();
        // On a device the literal /sdcard and the external storage directory are one folder.
        File sdcard = new File("/sdcard");
        sdcard.mkdirs();
        ShadowEnvironment.setExternalStorageDirectory(Paths.get("/sdcard"));
        // Removes files saved by an earlier test, so checks on whether a download exists start
        // from nothing.
        deleteTree(new File(sdcard, app.getString(R.string.app_name)));
    }

    @After
    public void stopServer() {
        server.stop();
    }

    void grantStorage() {
        shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * Creates parent folders as needed; a later write to the same path replaces what is served.
     */
    void serve(String path, byte[] body) throws Exception {
        Path file = folder.getRoot().toPath().resolve(path);
        Files.createDirectories(file.getParent());
        Files.write(file, body);
    }

    void serveFeed(String... names) throws Exception {
        // For example, serveFeed("a", "b") serves {"data":[{"image":"a"},{"image":"b"}]} at
        // samsunga/data.html and a distinct PNG for each name under samsunga/image/.
        StringBuilder json = new StringBuilder("{\"data\":[");
        for (int i = 0; i < names.length; i++) {
            json.append(i == 0 ? "" : ",").append("{\"image\":\"").append(names[i]).append("\"}");
            serve("samsunga/image/" + names[i], image(i));
        }
        serve("samsunga/data.html", json.append("]}").toString().getBytes());
    }

    /** A small PNG whose bytes differ per seed. */
    static byte[] image(int seed) throws Exception {
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(4, 4, android.graphics.Bitmap.Config.ARGB_8888);
        // The colour is seed times 0x3F2A17 with the alpha byte forced to 0xFF, so seed 0 gives
        // opaque black; because the multiplier is odd, seeds below 2^24 never share a colour.
        bitmap.eraseColor(0xFF000000 | (seed * 0x3F2A17));
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        return out.toByteArray();
    }

    ActivityController<MainActivity> startMain() {
        // setup runs create, start and resume; idling the main looper then runs whatever those
        // steps posted.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller;
    }

    /**
     * Only attached tiles are children, so off-screen items are not counted.
     */
    static int loadedImages(RecyclerView grid) {
        int loaded = 0;
        for (int i = 0; i < grid.getChildCount(); i++) {
            if (((android.widget.ImageView) grid.getChildAt(i).findViewById(R.id.imageview)).getDrawable() != null) loaded++;
        }
        return loaded;
    }

    static void selectTab(MainActivity main, int tab) {
        ((com.google.android.material.bottomnavigation.BottomNavigationView) main.findViewById(R.id.navigation)).setSelectedItemId(tab);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps a tab as a user would and waits for its grid to fill. */
    static RecyclerView openTab(MainActivity main, int tab) throws InterruptedException {
        selectTab(main, tab);
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
        return grid;
    }

    /** Taps a tile and starts the viewer that the tap asks for, as the system would. */
    @SuppressWarnings("unchecked")
    static <T extends android.app.Activity> T openViewer(MainActivity main, RecyclerView grid, int position) {
        tapItem(grid, position);
        // The tap only records the intent, so the viewer is built here from that intent's
        // component class name and extras.
        android.content.Intent intent = shadowOf(main).getNextStartedActivity();
        try {
            return (T) Robolectric.buildActivity((Class<T>) Class.forName(intent.getComponent().getClassName()), intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Lets fake time pass while real background threads work, until the condition holds. */
    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // The body runs at least once even when the condition already holds, so each call lets 100
        // ms of looper time pass. At most 300 rounds give 30 s of fake time and about 6 s of real
        // sleep before the assertion fails.
        for (int i = 0; i < 300 && (i == 0 || !condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertTrue("condition not reached", condition.getAsBoolean());
    }

    /** A user's tap on the list item at that adapter position. */
    static void tapItem(RecyclerView list, int position) {
        View child = list.getLayoutManager().findViewByPosition(position);
        // Down and up at the child's centre, 50 ms apart, make a click that the list's touch
        // handling sees as a tap.
        float x = child.getLeft() + child.getWidth() / 2f, y = child.getTop() + child.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Children are deleted before their folder, since File.delete fails on a non-empty directory;
     * a missing path lists as null and is skipped.
     */
    static void deleteTree(File file) {
        File[] children = file.listFiles();
        if (children != null) for (File child : children) deleteTree(child);
        file.delete();
    }
}
