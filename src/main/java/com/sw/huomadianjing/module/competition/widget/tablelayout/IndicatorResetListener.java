/*
 * When the indicator animation ends, this stores the target as the strip's selected position and
 * resets the scroll offset to 0, so the strip's state matches where the indicator stopped.
 * Animator also calls onAnimationEnd after a cancel, so this runs then too.
 */
package com.sw.huomadianjing.module.competition.widget.tablelayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class IndicatorResetListener extends AnimatorListenerAdapter {

    final TabLayout.TabStrip mTab;
    final int mPosition;

    IndicatorResetListener(TabLayout.TabStrip tab, int position) {
        mTab = tab;
        mPosition = position;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        mTab.selectedPosition = mPosition;
        mTab.positionOffset = 0f;
    }
}
