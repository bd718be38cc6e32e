/*
 * Moves a tab strip's indicator while an animation runs. On each frame it takes the animator's
 * fraction, interpolates the left and right edges separately between their start and end values
 * with TabLayout.interpolate, and passes both to setIndicatorPosition. The four edge values are
 * fixed at construction, so each move needs a new listener.
 */
package com.sw.huomadianjing.module.competition.widget.tablelayout;

import android.animation.ValueAnimator;

class IndicatorAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    final TabLayout.TabStrip mTab;
    final int mStartLeft;
    final int mEndLeft;
    final int mStartRight;
    final int mEndRight;

    IndicatorAnimatorListener(TabLayout.TabStrip tab, int startLeft, int endLeft, int startRight, int endRight) {
        mTab = tab;
        mStartLeft = startLeft;
        mEndLeft = endLeft;
        mStartRight = startRight;
        mEndRight = endRight;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        final float fraction = animator.getAnimatedFraction();
        mTab.setIndicatorPosition(TabLayout.interpolate(mTab.tabLayout, mStartLeft, mEndLeft, fraction),
                TabLayout.interpolate(mTab.tabLayout, mStartRight, mEndRight, fraction));
    }
}
