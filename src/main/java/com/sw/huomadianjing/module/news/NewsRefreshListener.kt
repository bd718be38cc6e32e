/*
 * Handles pull-to-refresh: a presenter that can page is told to refresh. Otherwise a new
 * NewsPresenter is created from startPage with the stored city, and its result reaches
 * NewsFragment.showNews.
 */
package com.sw.huomadianjing.module.news

import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract
import com.sw.huomadianjing.module.feed.presenter.NewsPresenter
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.widget.refresh.RefreshLayout

class NewsRefreshListener(private val fragment: NewsFragment) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val presenter = fragment.presenter
        if (presenter is CompetitionPagingContract) {
            presenter.refresh()
        } else {
            fragment.presenter = NewsPresenter(fragment, PrefsUtils.getString("city"), fragment.startPage, fragment.pageSize, false)
        }
    }
}
