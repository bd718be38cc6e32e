/*
 * Build constants fixed at compile time: a release build with debug off, an empty flavor, version
 * code 16 named 2.1.0, and channel and series strings.
 */
package com.sw.huomadianjing;

public final class BuildInfo {

    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.sw.huomadianjing";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 16;
    public static final String VERSION_NAME = "2.1.0";

    public static final String MESSAGE = "I am the base apk";
    public static final String CHANNEL = "all";

    public static final String BUILD_SERIES = "1";

}
