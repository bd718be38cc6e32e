/*
 * Drives the header slide: on each frame, the animator's current int value becomes the header's
 * top padding, so animating down to -headerHeight hides the header again.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;

/**
 * Moves the header to each animated top padding.
 */
class ResetAnimatorUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final RefreshLayout layout;

    ResetAnimatorUpdateListener(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        layout.headerView.setPadding(0, (Integer) animation.getAnimatedValue(), 0, 0);
    }
}
