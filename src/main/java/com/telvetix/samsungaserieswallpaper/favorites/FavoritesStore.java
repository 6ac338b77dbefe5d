/*
 * Keeps favourites as a JSON array string, written with Gson, in the "ListProduct" shared
 * preferences under the key "FavoriteProduct". Each change reads the whole list, edits it in
 * memory and writes it all back with commit. Favourites are matched by name only.
 */
package com.telvetix.samsungaserieswallpaper.favorites;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.JsonNull;
import com.telvetix.samsungaserieswallpaper.model.FavoriteProduct;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FavoritesStore {
    /**
     * Returns null, not an empty list, when nothing has been saved yet; otherwise it returns a
     * fresh mutable copy that callers may change before saving.
     */
    public static ArrayList getFavorites(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("ListProduct", 0);
        if (prefs.contains("FavoriteProduct")) {
            String jsonFavorites = prefs.getString("FavoriteProduct", null);
            List lv = Arrays.asList((FavoriteProduct[]) new Gson().fromJson(jsonFavorites, FavoriteProduct[].class));
            ArrayList favorites = new ArrayList(lv);
            return favorites;
        }
        return null;
    }

    public static void addFavorite(Context context, FavoriteProduct favorite) {
        List favorites = getFavorites(context);
        if (favorites == null)
            favorites = new ArrayList();
        // No duplicate check, so adding the same name twice stores two entries.
        favorites.add(favorite);
        saveFavorites(context, favorites);
    }

    private static void saveFavorites(Context context, List favorites) {
        SharedPreferences.Editor editor = context.getSharedPreferences("ListProduct", 0).edit();
        Gson gson = new Gson();
        // A null list is stored as the JSON literal null.
        editor.putString("FavoriteProduct", favorites == null ? gson.toJson(JsonNull.INSTANCE) : gson.toJson((Object) favorites));
        // commit writes synchronously and blocks the calling thread until the write ends.
        editor.commit();
    }

    public static void removeFavorite(Context context, FavoriteProduct favorite) {
        ArrayList favorites = getFavorites(context);
        if (favorites != null) {
            for (int i = 0; i < favorites.size(); i++) {
                // Only the first entry with a matching name is removed, so a name stored twice
                // needs two calls.
                if (((FavoriteProduct) favorites.get(i)).name.equals(favorite.name)) {
                    favorites.remove(i);
                    break;
                }
            }
            // Saves even when no name matched, writing back the same list.
            saveFavorites(context, favorites);
        }
    }
}
