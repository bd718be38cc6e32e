/*
 * Load-more hook for the prize list: it asks the presenter to load more, shows the adapter's
 * loading footer, and scrolls to the last item so that the footer is visible.
 */
package com.sw.huomadianjing.module.prize.ui;

import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;

class PrizeLoadMoreListener implements AutoLoadMoreRecyclerView.OnLoadMoreListener {
    final PrizeFragment fragment;

    PrizeLoadMoreListener(PrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.presenter.loadMore();
        fragment.adapter.showLoadMoreFooter();
        fragment.recyclerView.scrollToPosition(fragment.adapter.getItemCount() - 1);
    }
}
