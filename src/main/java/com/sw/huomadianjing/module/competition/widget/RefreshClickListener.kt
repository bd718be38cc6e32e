/*
 * Refresh clicks call the parent's openAllCompetitions, nothing more.
 */
package com.sw.huomadianjing.module.competition.widget

import android.view.View

class RefreshClickListener(private val parent: MainPageView) : View.OnClickListener {
    override fun onClick(v: View?) {
        parent.openAllCompetitions()
    }
}
