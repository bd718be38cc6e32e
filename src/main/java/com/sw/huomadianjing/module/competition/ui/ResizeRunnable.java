/*
 * Resizes the competition WebView to a height reported by JavaScript. Because it changes layout,
 * it is posted to the UI thread.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.widget.FrameLayout;

class ResizeRunnable implements Runnable {
    final float height;
    final CompetitionWebFragment.HeightJsBridge jsBridge;
    ResizeRunnable(CompetitionWebFragment.HeightJsBridge heightJsBridge, float height) {
        this.jsBridge = heightJsBridge;
        this.height = height;
    }

    /**
     * Width is the full screen width in pixels. Height is scaled by display density and truncated,
     * so 500 at density 3.0 gives 1500 pixels.
     */
    @Override
    public void run() {
        // 控制WebView的高度
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                jsBridge.outer.getResources().getDisplayMetrics().widthPixels,
                (int) ( height * jsBridge.outer.getResources().getDisplayMetrics().density));
        jsBridge.outer.webView.setLayoutParams(params);

    }
}
