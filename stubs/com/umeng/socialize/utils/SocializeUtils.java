// Stand-in for the Umeng share SDK's dialog helpers (com.umeng.socialize.utils), which no Maven
// registry serves: show or close a dialog unless it is null or its window is gone.
package com.umeng.socialize.utils;

import android.app.Dialog;

public class SocializeUtils {
    public static void safeShowDialog(Dialog dialog) {
        try {
            if (dialog != null && !dialog.isShowing()) {
                dialog.show();
            }
        } catch (RuntimeException e) {
            android.util.Log.w("SocializeUtils", "dialog not shown", e);
        }
    }

    public static void safeCloseDialog(Dialog dialog) {
        try {
            if (dialog != null && dialog.isShowing()) {
                dialog.dismiss();
            }
        } catch (RuntimeException e) {
            android.util.Log.w("SocializeUtils", "dialog not closed", e);
        }
    }
}
