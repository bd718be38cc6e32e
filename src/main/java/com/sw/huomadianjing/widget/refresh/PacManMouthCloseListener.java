/*
 * Turns Pac-Man back to face right at the end of each loop. It writes the 180-to-0 value into
 * mouthDegrees, clears every eaten mark so all dots show again, and regrows dotRadius from zero.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;

class PacManMouthCloseListener implements ValueAnimator.AnimatorUpdateListener {

    final PacManStartRunnable starter;

    PacManMouthCloseListener(PacManStartRunnable pacManStartRunnable) {
        this.starter = pacManStartRunnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        starter.pacManHead.mouthDegrees = (int) animation.getAnimatedValue();
        for (int j = 0; j< starter.pacManHead.dotStates.length; j++){
            starter.pacManHead.dotStates[j] = -1;
        }
        // unit / 3 uses integer division before scaling. With unit 20 the radius grows from 0 to
        // 6.
        starter.pacManHead.dotRadius = (int) (starter.pacManHead.unit / 3 * animation.getAnimatedFraction());
        starter.pacManHead.postInvalidate();
    }
}
