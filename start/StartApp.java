/*
 * Runs the app against a local HTTP server and reports what its first screen shows. The test
 * serves a sample folder, sets the static AppConfig URL fields to that server's base URL, and only
 * then builds MainActivity. It advances the main looper until every grid tile holds an image or
 * 100 rounds pass, prints the tab titles, tile and image counts and any visible sibling panels,
 * then stops the server.
 */
package com.telvetix.samsungaserieswallpaper;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.nio.file.Paths;
import java.time.Duration;

import wallpaperserver.WallpaperServer;

/**
 * The app's start here: serves stubs/sample from the stand-in server on 127.0.0.1, points the
 * AppConfig URL fields at it, starts MainActivity under Robolectric (the app's host here), lets
 * the Home tab load and prints what the screen shows. Run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    /** The setting that points the app's URL fields at a server, here the stand-in. */
    static void pointAt(String base) {
        AppConfig.dataUrl = base + "samsunga/data.html";
        AppConfig.imageUrl = base + "samsunga/image/";
        AppConfig.latestUrl = base + "samsunga/latest/";
        AppConfig.moreAppsUrl = base + "moreapps/apps.html";
        AppConfig.moreAppsImageUrl = base + "moreapps/image/";
    }

    @Test
    public void start() throws Exception {
        // The folder comes from the system property "sample", defaulting to stubs/sample; port 0
        // means a free port, so the base URL changes each run.
        WallpaperServer server = new WallpaperServer(Paths.get(System.getProperty("sample", "stubs/sample")));
        String base = server.baseUrl();
        // Must come before building the activity, since pointAt only assigns static fields.
        pointAt(base);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        int loaded = 0;
        // At most 100 rounds; idleFor moves only the looper's clock, so the real 20 ms sleep gives
        // other threads wall-clock time.
        for (int round = 0; round < 100; round++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
            loaded = 0;
            for (int i = 0; i < grid.getChildCount(); i++) {
                ImageView image = grid.getChildAt(i).findViewById(R.id.imageview);
                if (image.getDrawable() != null) loaded++;
            }
            // Needs at least one tile: 6 tiles with 6 drawables stop the loop, 6 with 5 keep
            // going, and an empty grid runs all rounds.
            if (loaded > 0 && loaded == grid.getChildCount()) break;
        }
        Menu tabs = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        StringBuilder names = new StringBuilder();
        for (int i = 0; i < tabs.size(); i++) {
            // The checked tab is bracketed, so titles A and B with A checked print "[A] B".
            names.append(tabs.getItem(i).isChecked() ? "[" + tabs.getItem(i).getTitle() + "]" : tabs.getItem(i).getTitle()).append(' ');
        }
        System.out.println("Tabs: " + names.toString().trim());
        System.out.println("Home grid: " + grid.getChildCount() + " tiles, " + loaded + " images loaded from " + base);
        android.view.ViewGroup tab = (android.view.ViewGroup) grid.getParent();
        StringBuilder panels = new StringBuilder();
        for (int i = 0; i < tab.getChildCount(); i++) {
            View child = tab.getChildAt(i);
            if (child != grid && child.getVisibility() == View.VISIBLE) panels.append(activity.getResources().getResourceEntryName(child.getId())).append(' ');
        }
        System.out.println("Panel showing: " + (panels.length() == 0 ? "none" : panels.toString().trim()));
        server.stop();
    }
}
