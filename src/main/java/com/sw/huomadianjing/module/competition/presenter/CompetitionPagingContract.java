/*
 * Adds refresh and loadMore to PresenterLifecycle; CompetitionListPresenter implements both for
 * its paging.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.PresenterLifecycle;

public interface CompetitionPagingContract extends PresenterLifecycle {
    void refresh();
    void loadMore();
}
