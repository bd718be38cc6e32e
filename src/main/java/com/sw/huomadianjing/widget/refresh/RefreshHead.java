package com.sw.huomadianjing.widget.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Animated head shown in RefreshLayout's header: follows the pull progress, then loops between
 * start() and stop() while refreshing.
 */
public abstract class RefreshHead extends View {

    public RefreshHead(Context context) {
        super(context);
    }

    public RefreshHead(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public abstract void setPullProgress(float progress);

    public abstract boolean isRefreshing();

    public abstract boolean isOffsetZero();

    public abstract void start();

    public abstract void stop();
}
