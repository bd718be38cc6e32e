/*
 * Turns Pac-Man to face left after the forward leg. It writes the 0-to-180 value into
 * mouthDegrees, marks every dot uneaten again, and scales dotRadius up from zero with the animated
 * fraction.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;

class PacManMouthOpenListener implements ValueAnimator.AnimatorUpdateListener {

    final PacManStartRunnable starter;

    PacManMouthOpenListener(PacManStartRunnable pacManStartRunnable) {
        this.starter = pacManStartRunnable;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        starter.pacManHead.mouthDegrees = (int) animation.getAnimatedValue();
        for (int j = 0; j< starter.pacManHead.dotStates.length; j++){
            starter.pacManHead.dotStates[j] = -1;
        }
        // The radius reaches unit / 3 when the fraction is 1. With unit 21 that is 7.
        starter.pacManHead.dotRadius = (int) (starter.pacManHead.unit / 3 * animation.getAnimatedFraction());
        starter.pacManHead.postInvalidate();
    }
}
