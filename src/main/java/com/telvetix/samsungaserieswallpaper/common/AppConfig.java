/*
 * Static holders for the package name and app label, which are null until assigned. The rate
 * dialog uses packageName to build its store link.
 */
package com.telvetix.samsungaserieswallpaper.common;

public final class AppConfig {
    public static String packageName;
    public static String appLabel;
}
