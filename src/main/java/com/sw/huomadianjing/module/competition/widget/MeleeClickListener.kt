/*
 * Click handler that asks the main page view to open the competition list with the melee match
 * type.
 */
package com.sw.huomadianjing.module.competition.widget

import android.view.View

import com.sw.huomadianjing.module.competition.presenter.Enum.MatchType

internal class MeleeClickListener(private val page: MainPageView) : View.OnClickListener {
    override fun onClick(v: View) {
        page.startCompetitionList(MatchType.MELEE_MATCH)
    }
}
