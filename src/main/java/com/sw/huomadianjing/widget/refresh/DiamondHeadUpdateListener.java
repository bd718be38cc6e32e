/*
 * Drives the diamond header's looping animation. Each frame copies the animated integer into the
 * head's offsetX, fades its alpha by the elapsed fraction, and asks for a redraw.
 */
package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;

class DiamondHeadUpdateListener implements ValueAnimator.AnimatorUpdateListener {

    final DiamondRefreshHead head;

    DiamondHeadUpdateListener(DiamondRefreshHead head) {
        this.head = head;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        head.offsetX = (int) animation.getAnimatedValue();
        // Fraction 0 gives 255 and fraction 1 gives 255 * (1 - 1/1.5) = 85, so the squares dim but
        // never vanish.
        head.alpha = (int) (255 * (1 - animation.getAnimatedFraction() / 1.5));
        head.postInvalidate();
    }
}
