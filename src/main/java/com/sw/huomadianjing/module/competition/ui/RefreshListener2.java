/*
 * Forwards pull-to-refresh to the fragment's presenter; codes 1 and 2 in onCompetitionsLoaded
 * handle the refresh outcome.
 */
package com.sw.huomadianjing.module.competition.ui;

import com.sw.huomadianjing.widget.refresh.RefreshLayout;

class RefreshListener2 implements RefreshLayout.OnRefreshListener {
    final CompetitionListFragment2 outer;

    RefreshListener2(CompetitionListFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onRefresh() {
        outer.presenter.refresh();//刷新
    }
}
