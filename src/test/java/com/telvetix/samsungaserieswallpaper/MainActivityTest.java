/*
 * Starts MainActivity through the base class and checks what a launch brings. These are the
 * four-tab bottom bar with readable labels, the storage request when no grant exists, the rate
 * prompt that shows on a later launch once a day has passed since the first, and Back from another
 * tab.
 */
package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFourTabsWithHomeAndAsksForStorage() throws Exception {
        serveFeed("a1.jpg");
        MainActivity activity = startMain().get();

        assertFalse(activity.getSupportActionBar().isShowing());
        BottomNavigationView nav = activity.findViewById(R.id.navigation);
        Menu menu = nav.getMenu();
        assertEquals(4, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        // Every tab's title shows, readable on the bar, the selected one in its own colour.
        int background = ((MaterialShapeDrawable) nav.getBackground()).getFillColor().getDefaultColor();
        // Only views that are shown count, so the list holds the labels a user actually sees.
        List<TextView> labels = shownLabels(nav, new ArrayList<>());
        List<String> titles = new ArrayList<>();
        for (TextView label : labels) {
            titles.add(label.getText().toString());
            // 4.5:1 is the common minimum contrast for normal-size text.
            assertTrue(label.getText() + " unreadable", ColorUtils.calculateContrast(label.getCurrentTextColor(), background) >= 4.5);
        }
        assertEquals(java.util.Arrays.asList("Home", "Latest", "Favourites", "More apps"), titles);
        // The first label, for the selected tab, must differ in colour from the second.
        assertTrue(labels.get(0).getCurrentTextColor() != labels.get(1).getCurrentTextColor());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        // Without grantStorage, the launch toasts and requests storage with request code 112.
        assertEquals("Permission not granted....", ShadowToast.getTextOfLatestToast());
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    static List<TextView> shownLabels(View view, List<TextView> labels) {
        // Walks the tree depth-first in child order, so the labels come out in the bar's item
        // order.
        if (view instanceof TextView && view.isShown()) labels.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) shownLabels(((ViewGroup) view).getChildAt(i), labels);
        }
        return labels;
    }

    AlertDialog launch() throws Exception {
        // Resetting first means the latest dialog can only come from this launch; null means no
        // prompt showed.
        ShadowAlertDialog.reset();
        startMain();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void aDayPasses() {
        SharedPreferences prefs = app.getSharedPreferences("apprater", 0);
        // Moves the first-launch time back by 86,400,000 ms plus 1, so strictly more than a day
        // has passed; if the key is absent, it starts from 0.
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 24 * 60 * 60 * 1000L - 1).commit();
    }

    @Test
    public void rateUsAsksFromTheSecondLaunchAfterADayAndStopsOnceRated() throws Exception {
        grantStorage();
        // The first two launches show nothing, since no day has passed yet.
        assertEquals(null, launch());
        assertEquals(null, launch());
        aDayPasses();
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // The positive button opens the app's own store page.
        assertEquals("market://details?id=com.telvetix.samsungaserieswallpaper",
                shadowOf(app).getNextStartedActivity().getData().toString());
        assertFalse(dialog.isShowing());
        // Once rated, the prompt stays away even though the day has long passed.
        assertEquals(null, launch());
    }

    @Test
    public void remindMeLaterOnlyClosesThePrompt() throws Exception {
        grantStorage();
        launch();
        aDayPasses();
        AlertDialog dialog = launch();
        dialog.getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        // The neutral button starts no activity and leaves the prompt due, so the next launch
        // shows it again.
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(launch().isShowing());
    }

    @Test
    public void backFromAnotherTabReturnsHomeWithTheHomeItemChecked() throws Exception {
        MainActivity main = startMain().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
        // Home, then More apps, then Latest: Back must skip More apps and land on Home with an
        // empty back stack, without closing the activity.
        selectTab(main, R.id.navigation_more);
        selectTab(main, R.id.navigation_lat);
        main.onBackPressed();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals(0, main.getSupportFragmentManager().getBackStackEntryCount());
        assertTrue(navigation.getMenu().getItem(0).isChecked());
        assertFalse(main.isFinishing());
    }
}
