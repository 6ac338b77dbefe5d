/*
 * Checks FavoritesStore on the Robolectric application context by reading before any write, then
 * adding two entries and removing one, so only the second remains.
 */
package com.telvetix.samsungaserieswallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Context;

import com.telvetix.samsungaserieswallpaper.favorites.FavoritesStore;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class FavoritesStoreTest {

    @Test
    @SuppressWarnings("unchecked")
    public void addsRemovesByNameAndHasNoneAtFirst() {
        Context context = RuntimeEnvironment.getApplication();
        // A store with nothing written returns null, not an empty list.
        assertNull(FavoritesStore.getFavorites(context));
        FavoritesStore.addFavorite(context, new FavoriteProduct("http://h/a"));
        FavoritesStore.addFavorite(context, new FavoriteProduct("http://h/b"));
        // A new object with the same name removes the stored one, so removal matches by name
        // rather than by identity.
        FavoritesStore.removeFavorite(context, new FavoriteProduct("http://h/a"));
        List<FavoriteProduct> left = FavoritesStore.getFavorites(context);
        assertEquals(1, left.size());
        assertEquals("http://h/b", left.get(0).name);
    }
}
