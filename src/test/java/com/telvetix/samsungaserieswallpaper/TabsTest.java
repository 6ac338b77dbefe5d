/*
 * Runs MainActivity against served data and checks each bottom tab. It covers Home's grid from the
 * feed, the server and internet panels with their retry buttons, Latest's computed list, the empty
 * Favourites text, More apps' filtering and store links, and the viewer each tile opens. setOnline
 * swaps the shadow ConnectivityManager's active network, and shown reads visibility among the tab
 * layout's direct children.
 */
package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvetix.samsungaserieswallpaper.catalog.LatestFragment;
import com.telvetix.samsungaserieswallpaper.config.AppConfig;
import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import org.junit.Test;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.Calendar;

public class TabsTest extends AppTestBase {

    void setOnline(boolean online) {
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network is what the app sees as offline.
        shadowOf(manager).setActiveNetworkInfo(online ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** Whether the tab's own view with that id shows (tiles have a "loading" bar of their own). */
    static boolean shown(MainActivity main, int id) {
        // Looks only at direct children of the grid's parent, so a tile's own view with the same
        // id inside the grid is never matched; an id absent there fails the test.
        android.view.ViewGroup tab = (android.view.ViewGroup) main.findViewById(R.id.recyclerview).getParent();
        for (int i = 0; i < tab.getChildCount(); i++) {
            if (tab.getChildAt(i).getId() == id) return tab.getChildAt(i).getVisibility() == View.VISIBLE;
        }
        throw new AssertionError("no view " + id);
    }

    @Test
    public void homeShowsTheFeedAsATwoColumnGridOfLoadedImages() throws Exception {
        serveFeed("a101", "b202", "c303");
        MainActivity main = startMain().get();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        // Three names must yield three attached tiles, each with its image decoded.
        waitFor(() -> grid.getChildCount() == 3 && loadedImages(grid) == 3);
        assertEquals(2, ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertTrue(!shown(main, R.id.loading) && !shown(main, R.id.serverdilog) && !shown(main, R.id.internetdilog));
    }

    @Test
    public void homeWithAnEmptyOrMissingFeedShowsTheServerPanelWhoseRetryReloads() throws Exception {
        // No feed file exists at first, so the server panel shows.
        MainActivity main = startMain().get();
        waitFor(() -> shown(main, R.id.serverdilog));
        serve("samsunga/data.html", "{\"data\":[]}".getBytes());
        main.findViewById(R.id.server).performClick();
        // An empty data array keeps the server panel; waiting for the loading bar to hide makes
        // sure the retry has finished.
        waitFor(() -> shown(main, R.id.serverdilog) && !shown(main, R.id.loading));
        serveFeed("a101");
        main.findViewById(R.id.server).performClick();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        waitFor(() -> grid.getChildCount() == 1);
        assertTrue(!shown(main, R.id.serverdilog) && !shown(main, R.id.loading));
    }

    @Test
    public void offlineEachTabShowsTheInternetPanelWhoseRetryLoadsOnceOnline() throws Exception {
        serveFeed("a101");
        // A favourite is keyed by the full image URL, so the Favourites tab has one entry to load
        // once online.
        FavoritesStore.addFavorite(app, new FavoriteProduct(AppConfig.imageUrl + "a101"));
        serve("moreapps/apps.html", "{\"data\":[{\"name\":\"Sky\",\"image\":\"s\",\"package\":\"com.example.sky\",\"rating\":3}]}".getBytes());
        setOnline(false);
        MainActivity main = startMain().get();
        for (int tab : new int[] {R.id.navigation_home, R.id.navigation_lat, R.id.navigation_fav, R.id.navigation_more}) {
            // Set offline again each round, since the previous round's retry went online.
            setOnline(false);
            selectTab(main, tab);
            assertTrue(shown(main, R.id.internetdilog));
            setOnline(true);
            main.findViewById(R.id.internet).performClick();
            RecyclerView grid = main.findViewById(R.id.recyclerview);
            waitFor(() -> grid.getAdapter() != null && grid.getChildCount() > 0);
            assertTrue(!shown(main, R.id.internetdilog));
        }
    }

    @Test
    public void latestListsTheDaysFiftyNumbersCountingDownAndWrapping() throws Exception {
        MainActivity main = startMain().get();
        openTab(main, R.id.navigation_lat);
        Calendar now = Calendar.getInstance();
        int[] daysBefore = {0, 31, 60, 91, 121, 152, 182, 213, 244, 274, 305, 335};
        // This is the day of the year in a 366-day calendar with a 29-day February, taken mod 61.
        // On 1 February that is 32, so names run from l032 down to l001, then wrap to l061 and on
        // to l044. On 1 March it is 61 mod 61 = 0, so the list starts at l061.
        int number = (daysBefore[now.get(Calendar.MONTH)] + now.get(Calendar.DAY_OF_MONTH)) % 61;
        assertEquals(50, LatestFragment.wallpapers.size());
        for (int i = 0; i < 50; i++) {
            // Zero is never a name: it maps to 61, so the count wraps from l001 to l061.
            number = number == 0 ? 61 : number;
            assertEquals(String.format("l%03d", number), LatestFragment.wallpapers.get(i).name);
            number--;
        }
    }

    @Test
    public void favouritesShowTheTextWhenNoneAreSaved() throws Exception {
        MainActivity main = startMain().get();
        selectTab(main, R.id.navigation_fav);
        waitFor(() -> shown(main, R.id.favtext));
    }

    @Test
    public void moreAppsLeavesOutThisAppAndHighRatedOnesNamesEachAndOpensItsStorePage() throws Exception {
        StringBuilder apps = new StringBuilder("{\"data\":[");
        // Of these four, Top (rating 5) and Self (this app's package) must be left out, leaving
        // Sky and Sea in either order.
        String[][] rows = {{"Sky", "com.example.sky", "3"}, {"Sea", "com.example.sea", "1"},
                {"Top", "com.example.top", "5"}, {"Self", "com.telvetix.samsungaserieswallpaper", "2"}};
        for (String[] row : rows) {
            apps.append(row == rows[0] ? "" : ",").append(String.format("{\"name\":\"%s\",\"image\":\"i\",\"package\":\"%s\",\"rating\":%s}", row[0], row[1], row[2]));
            // Each icon is served under its package name with a seed from the name's length, so
            // Sky, Sea and Top share one seed.
            serve("moreapps/image/" + row[1], image(row[0].length()));
        }
        serve("moreapps/apps.html", apps.append("]}").toString().getBytes());
        MainActivity main = startMain().get();
        RecyclerView grid = openTab(main, R.id.navigation_more);
        waitFor(() -> grid.getChildCount() == 2 && loadedImages(grid) == 2);
        assertTrue(!shown(main, R.id.moreappstxt));
        for (int i = 0; i < 2; i++) {
            String name = ((TextView) grid.getChildAt(i).findViewById(R.id.text)).getText().toString();
            assertTrue(name.equals("Sky") || name.equals("Sea"));
            assertEquals(View.VISIBLE, grid.getChildAt(i).findViewById(R.id.transparent).getVisibility());
            tapItem(grid, i);
            Intent store = shadowOf(main).getNextStartedActivity();
            // The expected store URL is rebuilt from the lower-cased name, which matches the
            // packages chosen for Sky and Sea.
            assertEquals("market://details?id=com.example." + name.toLowerCase(), store.getData().toString());
        }
    }

    @Test
    public void moreAppsWithNothingToShowKeepsTheText() throws Exception {
        // A rating of 4 is enough to be left out, so the tab has nothing to list.
        serve("moreapps/apps.html", "{\"data\":[{\"name\":\"Top\",\"image\":\"i\",\"package\":\"com.example.top\",\"rating\":4}]}".getBytes());
        MainActivity main = startMain().get();
        selectTab(main, R.id.navigation_more);
        // Each call with an always-true condition runs exactly one round, so twenty calls give
        // about 2 s of looper time for the background load to finish with nothing to wait on.
        for (int i = 0; i < 20; i++) waitFor(() -> true);
        assertTrue(shown(main, R.id.moreappstxt));
        // With nothing listed, no adapter is ever set.
        assertEquals(null, ((RecyclerView) main.findViewById(R.id.recyclerview)).getAdapter());
    }

    @Test
    public void aTapOnATileOpensThatTabsViewerAtThatIndex() throws Exception {
        serveFeed("a101", "b202");
        // Two favourites give the Favourites grid a tile at position 1, so every tab tested has
        // one.
        FavoritesStore.addFavorite(app, new FavoriteProduct(AppConfig.imageUrl + "a101"));
        FavoritesStore.addFavorite(app, new FavoriteProduct(AppConfig.imageUrl + "b202"));
        MainActivity main = startMain().get();
        Object[][] tabs = {{R.id.navigation_home, HomeViewActivity.class}, {R.id.navigation_lat, LatestViewActivity.class},
                {R.id.navigation_fav, FavourtiteViewActivity.class}};
        for (Object[] tab : tabs) {
            RecyclerView grid = openTab(main, (Integer) tab[0]);
            tapItem(grid, 1);
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) tab[1]).getName(), intent.getComponent().getClassName());
            // The tapped position reaches the viewer as the int extra "i"; the default of -1 would
            // mean it was missing.
            assertEquals(1, intent.getIntExtra("i", -1));
        }
    }
}
