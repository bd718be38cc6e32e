package com.sw.huomadianjing.module.competition.widget

import android.view.View
import com.sw.huomadianjing.module.MainActivity

class MatchTabClickListener(private val parent: MainPageView) : View.OnClickListener {
    /**
     * Always opens the first news tab, converting the one-based TAB_ONE to a zero-based index.
     */
    override fun onClick(view: View) {
        (parent.mContext as MainActivity).showNewsTab(MainPageView.TAB_ONE - 1)
    }

}
