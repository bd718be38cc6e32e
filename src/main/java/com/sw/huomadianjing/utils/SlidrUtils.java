/*
 * Attaches the Slidr library's left-edge swipe behaviour to an Activity and returns its
 * SlidrInterface. Both methods use the same position, velocity, distance, sensitivity and
 * scrim-alpha settings. One takes both colours from the caller; the other reads them from the
 * title_background resource and sets a transparent scrim colour.
 */
package com.sw.huomadianjing.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import com.sw.huomadianjing.R;
import com.r0adkll.slidr.Slidr;
import com.r0adkll.slidr.model.SlidrConfig;
import com.r0adkll.slidr.model.SlidrInterface;
import com.r0adkll.slidr.model.SlidrPosition;

public class SlidrUtils {

    public static SlidrInterface attachWithColors(Activity activity, int strokeColor, int color, boolean useScrim) {
        // The useScrim argument is passed to edge(), not to any scrim setting.
        SlidrPosition position = SlidrPosition.LEFT;
        // Build a custom config and attach the Slidr Mechanism to this activity
        return Slidr.attach(activity, new SlidrConfig.Builder().
                primaryColor(strokeColor).
                secondaryColor(color).
                position(position).
                velocityThreshold(100f).
                distanceThreshold(0.3f).
                edge(useScrim).
                sensitivity(1.0f).
                scrimStartAlpha(1.0f).
                build());
    }

    /**
     * 使用默认属性
     */
    public static SlidrInterface attachDefault(Activity activity, boolean useScrim) {
        // Keep these thresholds in step with attachWithColors so both methods behave alike, since
        // neither shares the other's builder.
        SlidrPosition position = SlidrPosition.LEFT;
        // Build a custom config and attach the Slidr Mechanism to this activity
        return Slidr.attach(activity, new SlidrConfig.Builder().
                primaryColor(ContextCompat.getColor(activity, R.color.title_background)).
                secondaryColor(ContextCompat.getColor(activity, R.color.title_background)).
                scrimColor(ContextCompat.getColor(activity, android.R.color.transparent)).
                position(position).
                velocityThreshold(100f).
                distanceThreshold(0.3f).
                edge(useScrim).
                sensitivity(1.0f).
                scrimStartAlpha(1.0f).
                build());
    }

}
