package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.Menu;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.telvetix.samsungaserieswallpaper.catalog.HomeFragment;

import org.junit.Test;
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
}
