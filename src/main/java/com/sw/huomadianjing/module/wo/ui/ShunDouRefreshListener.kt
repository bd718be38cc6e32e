/*
 * On pull-to-refresh, asks the fragment's ShunListPresenter to reload, and results come back
 * through showShunBeans.
 */
package com.sw.huomadianjing.module.wo.ui

import com.sw.huomadianjing.module.wo.presenter.ShunListPresenter
import com.sw.huomadianjing.widget.refresh.RefreshLayout

internal class ShunDouRefreshListener(private val fragment: ShunDouDetailFragment) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        (fragment.listPresenter as ShunListPresenter).refresh()
    }
}
