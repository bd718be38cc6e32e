/*
 * Handles the list's load-more event for ShunDouDetailFragment by asking its presenter for the
 * next page.
 */
package com.sw.huomadianjing.module.wo.ui

import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.wo.presenter.ShunListPresenter
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView

internal class ShunDouLoadMoreListener(private val fragment: ShunDouDetailFragment) : AutoLoadMoreRecyclerView.OnLoadMoreListener {

    /**
     * The cast relies on the presenter set in initViews. The adapter is non-null because this
     * listener is attached only after showList builds it. Scrolling to the last item brings the
     * new footer into view.
     */
    override fun onLoadMore() {
        (fragment.listPresenter as ShunListPresenter).loadMore()
        fragment.adapter!!.showLoadMoreFooter()
        fragment.view!!.findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view).scrollToPosition(fragment.adapter!!.itemCount - 1)
    }
}
