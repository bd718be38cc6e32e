/*
 * When the list reaches its end, asks the fragment's current presenter for the next page. This
 * happens only if that presenter implements CompetitionPagingContract; otherwise nothing happens.
 */
package com.sw.huomadianjing.module.news

import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView
import kotlinx.android.synthetic.main.fragment_news.*

internal class NoticeLoadMoreListener(private val fragment: NoticeFragment) : AutoLoadMoreRecyclerView.OnLoadMoreListener {
    override fun onLoadMore() {
        val paging = fragment.presenter
        if(paging is CompetitionPagingContract) {
            paging.loadMore()
            // The footer is shown, then the list scrolls to position itemCount minus one.
            fragment.noticeAdapter!!.showLoadMoreFooter()
            fragment.recycler_view.scrollToPosition(fragment.noticeAdapter!!.itemCount - 1)
        }
    }
}
