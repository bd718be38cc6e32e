// Stand-in for the dl7 player library's window helper (com.dl7.player.utils), which no Maven
// registry serves.
package com.dl7.player.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.util.DisplayMetrics;

public class WindowUtils {
    /** ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE (0) when the screen is wider than high, else SCREEN_ORIENTATION_PORTRAIT (1). */
    public static int getScreenOrientation(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return metrics.widthPixels > metrics.heightPixels
                ? ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                : ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public static int dp2px(float dp, Context context) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
