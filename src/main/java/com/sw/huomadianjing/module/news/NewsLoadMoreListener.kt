/*
 * Forwards the recycler view's load-more event to the fragment's presenter when it can page, then
 * shows the loading footer and scrolls to the last position. Nothing happens for other presenters.
 */
package com.sw.huomadianjing.module.news

import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView
import kotlinx.android.synthetic.main.fragment_news.*

class NewsLoadMoreListener(private val fragment: NewsFragment) : AutoLoadMoreRecyclerView.OnLoadMoreListener {
    override fun onLoadMore() {
        val presenter = fragment.presenter
        // Only a presenter implementing CompetitionPagingContract can page. Otherwise nothing
        // happens.
        if (presenter is CompetitionPagingContract) {
            presenter.loadMore()
            // adapter is non-null here because this listener is attached only after the adapter is
            // built.
            fragment.adapter!!.showLoadMoreFooter()
            // Scrolls to the final adapter position, itemCount - 1, after the footer is shown.
            fragment.recycler_view.scrollToPosition(fragment.adapter!!.itemCount - 1)
        }
    }
}
