/*
 * Each frame, the animator's value becomes the TabLayout's x scroll, with y fixed at 0. The
 * animator must produce Integer values, because the value is cast to int.
 */
package com.sw.huomadianjing.module.competition.widget.tablelayout;

import android.animation.ValueAnimator;

/**
 * Scrolls the TabLayout horizontally to the animated value.
 *
 */
class TabLayoutScrollListener implements ValueAnimator.AnimatorUpdateListener {

    final TabLayout mTabLayout;

    TabLayoutScrollListener(TabLayout tabLayout) {
        mTabLayout = tabLayout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animator) {
        mTabLayout.scrollTo((int) animator.getAnimatedValue(), 0);
    }
}
