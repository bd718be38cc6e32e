/*
 * Applies the return leg of the Pac-Man sequence. The value falls from twelve units to zero and
 * becomes offsetX, and divided by unit it becomes the stepIndex that onDraw uses to time the
 * mouth.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;

class PacManBackwardUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final PacManStartRunnable starter;

    PacManBackwardUpdateListener(PacManStartRunnable pacManStartRunnable) {
        this.starter = pacManStartRunnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        // A value of 0 is skipped, so stepIndex keeps its previous value at that frame.
        if ((int) animation.getAnimatedValue() != 0)starter.pacManHead.stepIndex = (int) animation.getAnimatedValue() / starter.pacManHead.unit ;
        starter.pacManHead.offsetX = (int) animation.getAnimatedValue();
        starter.pacManHead.postInvalidate();
    }
}
