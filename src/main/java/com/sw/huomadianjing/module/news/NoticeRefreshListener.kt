/*
 * On pull-to-refresh, a paging presenter is refreshed in place. Any other presenter, such as one
 * set by a notice tap, is replaced by a new NoticePresenter.
 */
package com.sw.huomadianjing.module.news

import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract
import com.sw.huomadianjing.module.feed.presenter.NoticePresenter
import com.sw.huomadianjing.widget.refresh.RefreshLayout

internal class NoticeRefreshListener(private val fragment: NoticeFragment) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        val paging = fragment.presenter
        if(paging is CompetitionPagingContract) {
            paging.refresh()
        }else{
            // The new presenter starts from the fragment's start page and page size, with false
            // instead of the true used in initViews.
            fragment.presenter = NoticePresenter(fragment, fragment.startPage, fragment.pageSize, false)
        }
    }
}
