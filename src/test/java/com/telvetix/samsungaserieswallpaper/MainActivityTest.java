package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends AppTestBase {

    @Test
    public void startShowsFourTabsWithHomeAndAsksForStorage() throws Exception {
        serveFeed("a1.jpg");
        MainActivity activity = startMain().get();

        assertFalse(activity.getSupportActionBar().isShowing());
        Menu menu = ((BottomNavigationView) activity.findViewById(R.id.navigation)).getMenu();
        assertEquals(4, menu.size());
        assertEquals("Home", menu.getItem(0).getTitle().toString());
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof HomeFragment);
        assertEquals("Permission not granted....", ShadowToast.getTextOfLatestToast());
        assertEquals(112, shadowOf(activity).getLastRequestedPermission().requestCode);
    }

    AlertDialog launch() throws Exception {
        ShadowAlertDialog.reset();
        startMain();
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    void aDayPasses() {
        SharedPreferences prefs = app.getSharedPreferences("apprater", 0);
        prefs.edit().putLong("date_firstlaunch", prefs.getLong("date_firstlaunch", 0) - 24 * 60 * 60 * 1000L - 1).commit();
    }

    @Test
    public void rateUsAsksFromTheSecondLaunchAfterADayAndStopsOnceRated() throws Exception {
        grantStorage();
        assertEquals(null, launch());
        assertEquals(null, launch());
        aDayPasses();
        AlertDialog dialog = launch();
        assertTrue(dialog.isShowing());
        assertEquals("Rate Us", shadowOf(dialog).getTitle().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("market://details?id=com.telvetix.samsungaserieswallpaper",
                shadowOf(app).getNextStartedActivity().getData().toString());
        assertFalse(dialog.isShowing());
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
        assertEquals(null, shadowOf(app).getNextStartedActivity());
        assertTrue(launch().isShowing());
    }

    @Test
    public void backFromAnotherTabReturnsHomeWithTheHomeItemChecked() throws Exception {
        MainActivity main = startMain().get();
        BottomNavigationView navigation = main.findViewById(R.id.navigation);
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
