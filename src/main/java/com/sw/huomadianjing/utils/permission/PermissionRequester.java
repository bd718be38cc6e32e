/*
 * A builder collects the activity, the request code and the permissions. request() either calls
 * the success method at once or hands the missing permissions to the system. The activity must
 * pass the system's answer back through the static onRequestPermissionsResult, which finds the
 * matching annotated method by reflection and calls it. Permissions must be set before request()
 * on Android 6 and later, where they are iterated.
 */
package com.sw.huomadianjing.utils.permission;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions and reports the answer to the activity's method annotated with
 * PermissionSuccess or PermissionFail for the same request code. Permissions already granted (or
 * any before Android 6) go straight to the success method.
 */
public class PermissionRequester {

    private final Activity activity;
    private int requestCode;
    private String[] permissions;

    private PermissionRequester(Activity activity) {
        this.activity = activity;
    }

    public static PermissionRequester with(Activity activity) {
        return new PermissionRequester(activity);
    }

    public PermissionRequester addRequestCode(int requestCode) {
        this.requestCode = requestCode;
        return this;
    }

    public PermissionRequester permissions(String... permissions) {
        this.permissions = permissions;
        return this;
    }

    public void request() {
        List<String> denied = new ArrayList<>();
        // Below Android 6 the list stays empty, so the code goes straight to the success method.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions) {
                if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permission);
                }
            }
        }
        if (denied.isEmpty()) {
            invokeAnnotated(activity, requestCode, true);
        } else {
            // Only the permissions not yet held are asked for. The same request code comes back in
            // the activity's callback.
            ActivityCompat.requestPermissions(activity, denied.toArray(new String[denied.size()]), requestCode);
        }
    }

    /**
     * Called from the activity's onRequestPermissionsResult.
     */
    public static void onRequestPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
        // An empty result array, which the system can deliver when the request is interrupted,
        // counts as denied.
        boolean granted = grantResults.length > 0;
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) granted = false;
        }
        invokeAnnotated(activity, requestCode, granted);
    }

    private static void invokeAnnotated(Object target, int requestCode, boolean granted) {
        // getDeclaredMethods covers the activity class's own methods, private ones included, but
        // not inherited ones. Every method whose annotation matches is called with no arguments,
        // so annotated methods must take none.
        for (Method method : target.getClass().getDeclaredMethods()) {
            PermissionSuccess success = method.getAnnotation(PermissionSuccess.class);
            PermissionFail fail = method.getAnnotation(PermissionFail.class);
            if ((granted && success != null && success.requestCode() == requestCode)
                    || (!granted && fail != null && fail.requestCode() == requestCode)) {
                try {
                    method.setAccessible(true);
                    method.invoke(target);
                } catch (Exception e) {
                    // Reflection failures and exceptions thrown by the called method are rethrown
                    // unchecked.
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
