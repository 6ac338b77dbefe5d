package com.telvetix.samsungaserieswallpaper.config;

/**
 * Configuration class
 */

public final class AppConfig {
    /**
     * moreAppsUrl must return a JSON object whose "data" array holds name, image, package and
     * rating fields.
     */
    public static String moreAppsUrl = "http://wallpapers.example/moreapps/apps.html";
    public static String moreAppsImageUrl = "http://wallpapers.example/moreapps/image/";

    /* Apps with a rating up to this value are shown in the app list */
    public static int minRating = 3;

    public static String dataUrl = "http://wallpapers.example/samsunga/data.html";
    public static String latestUrl = "http://wallpapers.example/samsunga/latest/";
    public static String imageUrl = "http://wallpapers.example/samsunga/image/";

    public static String providerAuthority = "com.telvetix.samsungaserieswallpaper.provider";
}
