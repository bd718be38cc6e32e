/*
 * Presenter contract for the exchange list, adding full refresh and next-page loading to the
 * lifecycle calls.
 */
package com.sw.huomadianjing.module.exchange.presenter;

import com.sw.huomadianjing.base.PresenterLifecycle;

public interface ExchangePresenter extends PresenterLifecycle {
    void refresh();

    void loadMore();
}
