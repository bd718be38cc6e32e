/*
 * A linear layout manager that reports vertical scrolling as impossible, so the RecyclerView
 * leaves vertical drags to its parent.
 */
package com.sw.huomadianjing.module.competition.widget

import android.content.Context
import android.support.v7.widget.LinearLayoutManager

/**
 * 禁止recyclerView纵向滚动的layoutManager。
 */
class NonVerticalScrollLayoutManager(private val mainPageView: MainPageView, context: Context) : LinearLayoutManager(context) {

    override fun canScrollVertically(): Boolean {
        return false
    }

}
