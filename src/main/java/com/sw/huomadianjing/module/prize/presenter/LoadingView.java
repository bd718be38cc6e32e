/*
 * View contract that adds refresh and load-more to the presenter lifecycle.
 */
package com.sw.huomadianjing.module.prize.presenter;

import com.sw.huomadianjing.base.PresenterLifecycle;

public interface LoadingView extends PresenterLifecycle{
    void refresh();
    void loadMore();
}
