package com.sw.huomadianjing.widget.refresh;

import android.animation.ValueAnimator;

/**
 * Ends a refresh: stops the head and slides the header back above the top edge.
 */
class NotifyRefreshRunnable implements Runnable {

    final RefreshLayout layout;

    NotifyRefreshRunnable(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void run() {
        layout.refreshHead.stop();
        layout.refreshState = RefreshLayout.STATE_IDLE;
        layout.animator = new ValueAnimator();
        layout.animator.setIntValues(layout.headerView.getPaddingTop(), -layout.headerHeight);
        layout.animator.addUpdateListener(new ResetAnimatorUpdateListener(layout));
        layout.animator.setDuration(250);
        layout.animator.start();
    }
}
