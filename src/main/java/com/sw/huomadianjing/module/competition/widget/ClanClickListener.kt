/*
 * Click handler that asks the main page view to open the competition list with the clan match
 * type.
 */
package com.sw.huomadianjing.module.competition.widget

import android.view.View

import com.sw.huomadianjing.module.competition.presenter.Enum.MatchType

internal class ClanClickListener(private val page: MainPageView) : View.OnClickListener {
    override fun onClick(v: View) {
        page.startCompetitionList(MatchType.CLAN_MATCH)
    }
}
