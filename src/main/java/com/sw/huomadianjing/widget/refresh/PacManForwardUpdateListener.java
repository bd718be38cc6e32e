/*
 * Applies the forward leg of the Pac-Man sequence. The value rises from zero to twelve units and
 * becomes offsetX, and integer division by unit turns it into stepIndex, which steps once per unit
 * travelled.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;

class PacManForwardUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PacManStartRunnable starter;

    PacManForwardUpdateListener(PacManStartRunnable pacManStartRunnable) {
        this.starter = pacManStartRunnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // Example: with unit 20, a value of 45 gives stepIndex 2. A value of 0 leaves stepIndex
        // unchanged.
        if ((int) animation.getAnimatedValue() != 0)starter.pacManHead.stepIndex = (int) animation.getAnimatedValue() / starter.pacManHead.unit;
        starter.pacManHead.offsetX = (int) animation.getAnimatedValue();
        starter.pacManHead.postInvalidate();
    }
}
