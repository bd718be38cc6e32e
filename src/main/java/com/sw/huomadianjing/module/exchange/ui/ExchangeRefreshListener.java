/*
 * Passes a pull-to-refresh to the fragment's presenter, whose refresh restarts at page 1 with the
 * current user id; it is registered in showList along with the adapter.
 */
package com.sw.huomadianjing.module.exchange.ui;

import com.sw.huomadianjing.module.exchange.presenter.ExchangeListPresenter;
import com.sw.huomadianjing.widget.refresh.RefreshLayout;

class ExchangeRefreshListener implements RefreshLayout.OnRefreshListener {
    final ExchangeFragment fragment;

    ExchangeRefreshListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        ((ExchangeListPresenter) fragment.presenter).refresh();
    }
}
