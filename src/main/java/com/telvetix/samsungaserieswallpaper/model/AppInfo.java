/*
 * Plain holder for one app-list entry: its name, image value and package name.
 */
package com.telvetix.samsungaserieswallpaper.model;

public final class AppInfo {
    public String name;
    public String image;
    public String packageName;

    public AppInfo(String name, String image, String pack) {
        this.name = name;
        this.image = image;
        this.packageName = pack;
    }
}
