package com.sw.huomadianjing.module.competition.widget

import android.view.View

class RetryClickListener(private val parent: MainPageView) : View.OnClickListener {
    override fun onClick(view: View?) {
        // Retry reloads through openAllCompetitions, the same path as refresh.
        parent.openAllCompetitions()
    }
}
