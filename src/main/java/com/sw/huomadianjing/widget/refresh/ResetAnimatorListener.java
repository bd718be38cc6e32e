package com.sw.huomadianjing.widget.refresh;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

/**
 * When the header has settled after a release past the threshold, starts the head and asks the
 * listener to refresh.
 */
class ResetAnimatorListener extends AnimatorListenerAdapter {

    final RefreshLayout layout;

    ResetAnimatorListener(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (layout.refreshState == RefreshLayout.STATE_RELEASE) {
            layout.refreshState = RefreshLayout.STATE_LOADING;
            layout.statusText.setText("正在刷新...");
            layout.refreshHead.start();
            if (layout.refreshListener != null) layout.refreshListener.onRefresh();
        } else if (layout.refreshState == RefreshLayout.STATE_PULL_DOWN) {
            layout.refreshState = RefreshLayout.STATE_IDLE;
        }
    }
}
