/*
 * Opens the tapped competition's detail with tab index 2 for finished matches and 0 otherwise. It
 * reads the parent's matchAdapter, which must be non-null.
 */
package com.sw.huomadianjing.module.competition.widget

import android.view.View
import com.sw.huomadianjing.callback.SimpleOnItemClickListener

class CompetitionItemClickListener(private val parent: MainPageView) : SimpleOnItemClickListener() {
    override fun onItemClick(view: View?, position: Int) {
        val tabs = if ("Finish" == parent.matchAdapter!!.data[position].state) {
            2
        } else {
            0
        }
        parent.openCompetitionDetail(position, tabs)
    }
}
