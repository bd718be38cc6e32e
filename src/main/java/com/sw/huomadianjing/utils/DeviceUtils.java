/*
 * Small device helpers: the installed version name of this package, a coarse screen-size check and
 * a random digit.
 */
package com.sw.huomadianjing.utils;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.view.Display;

import com.sw.huomadianjing.app.AppHelper;

import java.util.Random;

public class DeviceUtils {

    public static String getAppVersionName() {
        String versionName = "";
        PackageManager packageManager = AppHelper.getContext().getPackageManager();
        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(AppHelper.getContext().getPackageName(), 0);
            versionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionName;
    }

    public static boolean isSmallScreen(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Both sides must be under the limits: 720 x 1280 counts as small, but 1080 x 1800 does
        // not.
        return width < 1080 && height < 1920;
    }

    public static int randomDigit() {
        // A fresh Random on each call, giving an integer from 0 to 9 inclusive.
        return new Random().nextInt(10);
    }
}
