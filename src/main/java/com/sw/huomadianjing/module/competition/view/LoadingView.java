/*
 * Callback contract for showing and hiding loading through showLoading2 and hideLoading2.
 */
package com.sw.huomadianjing.module.competition.view;

import com.sw.huomadianjing.base.ViewCallback;

public interface LoadingView extends ViewCallback {

    void showLoading2();

    void hideLoading2();
}
