/*
 * Pull-to-refresh hook that only asks PrizeFragment's presenter to refresh, without scrolling the
 * list back to the top.
 */
package com.sw.huomadianjing.module.prize.ui;

import com.sw.huomadianjing.widget.refresh.RefreshLayout;

class PrizeRefreshListener implements RefreshLayout.OnRefreshListener {
    final PrizeFragment fragment;

    PrizeRefreshListener(PrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onRefresh() {
        fragment.presenter.refresh();
    }
}
