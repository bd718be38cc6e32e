package com.sw.huomadianjing.utils;

import android.app.Application;
import android.content.Context;

/**
 * The Application and its context, set by SimpleAppLike.onBaseContextAttached.
 */
public class AppHolder {
    public static Application application;
    public static Context context;
}
