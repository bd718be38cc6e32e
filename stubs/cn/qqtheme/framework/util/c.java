// Stand-in for AndroidPicker's logger (cn.qqtheme.framework.util), which no Maven registry serves;
// it keeps the short names the app's code uses: a(String) logs a message, b(Throwable) an error.
package cn.qqtheme.framework.util;

import android.util.Log;

public class c {
    private static final String TAG = "AndroidPicker";

    public static void a(String message) {
        Log.d(TAG, message);
    }

    public static void b(Throwable t) {
        Log.e(TAG, String.valueOf(t), t);
    }
}
