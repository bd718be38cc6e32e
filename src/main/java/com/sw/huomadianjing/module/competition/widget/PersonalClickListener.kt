/*
 * Click handler that asks the main page view to open the competition list with no match type.
 */
package com.sw.huomadianjing.module.competition.widget

import android.view.View

internal class PersonalClickListener(private val page: MainPageView) : View.OnClickListener {
    override fun onClick(v: View) {
        page.openAllCompetitions()
    }
}
