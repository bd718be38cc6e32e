/*
 * Callback contract for a view that can be told to refresh itself.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;

public interface RefreshView extends ViewCallback {

    void onRefresh();
}
