/*
 * Reacts to the list reaching its end: it asks the presenter for the next page, shows the footer
 * that onCompetitionsLoaded later hides, and scrolls to the last item.
 */
package com.sw.huomadianjing.module.competition.ui;

import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView;

class LoadMoreListener implements AutoLoadMoreRecyclerView.OnLoadMoreListener {
    final CompetitionListFragment2 outer;

    LoadMoreListener(CompetitionListFragment2 outer) {
        this.outer = outer;
    }

    @Override
    public void onLoadMore() {//加载更多
        outer.presenter.loadMore();
        outer.adapter.showLoadMoreFooter();
        outer.recyclerView.scrollToPosition(outer.adapter.getItemCount() - 1);
    }
}
