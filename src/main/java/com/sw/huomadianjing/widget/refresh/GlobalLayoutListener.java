package com.sw.huomadianjing.widget.refresh;

import android.view.ViewTreeObserver;

/**
 * Reads the header height after its first layout and hides the header above the top edge with a
 * negative top padding.
 */
class GlobalLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    final RefreshLayout layout;

    GlobalLayoutListener(RefreshLayout layout) {
        this.layout = layout;
    }

    @Override
    public void onGlobalLayout() {
        layout.headerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        layout.headerHeight = layout.headerView.getMeasuredHeight();
        layout.headerView.setPadding(0, -layout.headerHeight, 0, 0);
    }
}
