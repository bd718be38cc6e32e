package com.sw.huomadianjing.module.competition.ui

import android.support.v4.widget.SwipeRefreshLayout

/**
 * Pull-down on the main page reloads it.
 */
internal class RefreshListener(private val fragment: CompetitionHomeFragment) : SwipeRefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        fragment.initPresenter()
    }
}
