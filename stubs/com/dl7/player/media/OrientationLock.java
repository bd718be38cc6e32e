// Part of the stand-in for the dl7 player library (com.dl7.player.media), which no Maven registry
// serves: tells whether the activity's screen orientation is fixed rather than following the
// device.
package com.dl7.player.media;

import android.app.Activity;
import android.content.pm.ActivityInfo;

public class OrientationLock {
    private final Activity activity;

    public OrientationLock(Activity activity) {
        this.activity = activity;
    }

    public boolean isLocked() {
        int requested = activity.getRequestedOrientation();
        return requested != ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
                && requested != ActivityInfo.SCREEN_ORIENTATION_SENSOR
                && requested != ActivityInfo.SCREEN_ORIENTATION_FULL_SENSOR;
    }
}
