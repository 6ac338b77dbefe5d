/*
 * A favourite known only by its name, which FavoritesStore compares when removing entries.
 */
package com.telvetix.samsungaserieswallpaper.model;

public class FavoriteProduct {
    public String name;

    public FavoriteProduct(String name) {
        this.name = name;
    }
}
