/*
 * Holds one static, non-final notice string readable anywhere in the app.
 */
package com.sw.huomadianjing.tinker.app;

public class BaseBuildInfo {
    public static  String patchNotice = "I won't change with tinker patch!";
}
