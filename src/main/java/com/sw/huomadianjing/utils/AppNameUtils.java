package com.sw.huomadianjing.utils;

import android.content.Context;

public class AppNameUtils {

    /**
     * The application label from the manifest.
     */
    public static String getAppName(Context context) {
        return context.getPackageManager().getApplicationLabel(context.getApplicationInfo()).toString();
    }
}
