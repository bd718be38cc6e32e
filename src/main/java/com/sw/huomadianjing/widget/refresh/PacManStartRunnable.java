/*
 * Builds the four Pac-Man animators on the head and plays them in sequence: forward across the
 * dots, turn left, move back, turn right. It does nothing if the head's animator set is already
 * running. An end listener restarts the set, so the loop repeats until the head resets it. Each
 * animator gets a listener that writes the head's fields and redraws.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;

import com.facebook.stetho.common.LogUtil;

class PacManStartRunnable implements Runnable {

    final PacManRefreshHead pacManHead;

    PacManStartRunnable(PacManRefreshHead pacManRefreshHead) {
        this.pacManHead = pacManRefreshHead;
    }

    @Override
    public void run() {
        // Only logs when a set is running, so repeated start calls never create a second chain.
        if (pacManHead.animatorSet != null && pacManHead.animatorSet.isRunning())LogUtil.e("动画还在运行，不操作");
        else {
            LogUtil.e("开始吃豆豆咯");
            pacManHead.eatAnimator = new ValueAnimator();
            // Forward leg from 0 to 12 units over 1.5 s, the full path width.
            pacManHead.eatAnimator.setIntValues(0, pacManHead.unit * 12);
            pacManHead.eatAnimator.addUpdateListener(new PacManForwardUpdateListener(this));
            pacManHead.eatAnimator.setDuration(1500);

            pacManHead.mouthAnimator = new ValueAnimator();
            // Rotates the mouth from 0 to 180 degrees over 200 ms, so it faces left for the
            // return.
            pacManHead.mouthAnimator.setIntValues(0, 180);
            pacManHead.mouthAnimator.addUpdateListener(new PacManMouthOpenListener(this));
            pacManHead.mouthAnimator.setDuration(200);

            pacManHead.moveAnimator = new ValueAnimator();
            // Return leg from 12 units back to 0 over 1.5 s.
            pacManHead.moveAnimator.setIntValues(pacManHead.unit * 12, 0);
            pacManHead.moveAnimator.addUpdateListener(new PacManBackwardUpdateListener(this));
            pacManHead.moveAnimator.setDuration(1500);

            pacManHead.mouthCloseAnimator = new ValueAnimator();
            // Rotates the mouth back to face right before the loop restarts.
            pacManHead.mouthCloseAnimator.setIntValues(180, 0);
            pacManHead.mouthCloseAnimator.addUpdateListener(new PacManMouthCloseListener(this));
            pacManHead.mouthCloseAnimator.setDuration(200);

            pacManHead.animatorSet = new AnimatorSet();
            pacManHead.animatorSet.addListener(new PacManAnimatorEndListener(this));
            // Order matters: the forward and return legs must be separated by the turns, or the
            // mouth faces the wrong way.
            pacManHead.animatorSet.playSequentially(pacManHead.eatAnimator, pacManHead.mouthAnimator, pacManHead.moveAnimator, pacManHead.mouthCloseAnimator);
            pacManHead.animatorSet.start();
        }
    }
}
