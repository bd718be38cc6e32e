package com.sw.huomadianjing.utils.permission;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.content.ContextCompat;

import com.sw.huomadianjing.app.AppHelper;

/**
 * State of the runtime permissions that MainActivity asks for (location and storage).
 */
public class PermissionUtil {

    private static final String[] PERMISSIONS = {Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};

    /**
     * True when all of them are granted; always true before Android 6.
     */
    public static boolean hasPermission() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return true;
        for (String permission : PERMISSIONS) {
            if (ContextCompat.checkSelfPermission(AppHelper.getContext(), permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when they still have to be asked for at run time.
     */
    public static boolean checkPermissions() {
        return !hasPermission();
    }
}
