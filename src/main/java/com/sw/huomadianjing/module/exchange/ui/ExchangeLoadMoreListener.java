/*
 * Asks the fragment's presenter for the next page, then shows the adapter's footer and scrolls to
 * the last item so it is in view; the fragment registers this only once its adapter exists.
 */
package com.sw.huomadianjing.module.exchange.ui;

import com.sw.huomadianjing.module.exchange.presenter.ExchangeListPresenter;
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;

class ExchangeLoadMoreListener implements AutoLoadMoreRecyclerView.OnLoadMoreListener {
    final ExchangeFragment fragment;

    ExchangeLoadMoreListener(ExchangeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        ((ExchangeListPresenter) fragment.presenter).loadMore();
        fragment.adapter.showLoadMoreFooter();
        fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);
    }
}
