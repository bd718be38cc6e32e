/*
 * Holds mutable static build settings: a debug flag, version name and code, a base message, a tag
 * and a push scope string.
 */
package com.sw.huomadianjing.tinker.app;

public class AppConfig {
    public static boolean debugEnabled = false;
    public static String versionName = "2.1.0";
    public static int versionCode = 16;
    public static String baseApkMessage= "I am the base apk";
    public static String baseTag = "1";
    public static String allowScope="all";
}
