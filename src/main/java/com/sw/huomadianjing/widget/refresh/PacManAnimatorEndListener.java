/*
 * Restarts the Pac-Man head's animator set each time it ends, so the eat, turn, return and
 * turn-back sequence loops until resetAnimation removes this listener.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PacManAnimatorEndListener extends AnimatorListenerAdapter {

    final PacManStartRunnable starter;

    PacManAnimatorEndListener(PacManStartRunnable pacManStartRunnable) {
        this.starter = pacManStartRunnable;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        starter.pacManHead.animatorSet.start();
    }
}
