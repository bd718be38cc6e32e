/*
 * Opens the news tab for the ViewFlipper's current view. The view's Int tag, if it equals TAB_ONE,
 * TAB_TWO or TAB_THREE, becomes that value minus one. Any other tag falls back to index 0, a null
 * or non-Int tag makes the cast throw, and mContext must be a MainActivity.
 */
package com.sw.huomadianjing.module.competition.widget

import android.view.View
import android.widget.ViewFlipper
import com.sw.huomadianjing.R
import com.sw.huomadianjing.module.MainActivity

class TopLineFlipperClickListener(private val parent: MainPageView) : View.OnClickListener {
    override fun onClick(view: View) {
        var index = 0
        val tag = parent.findViewById<ViewFlipper>(R.id.topLineFlipper).currentView.tag as Int
        if (tag == MainPageView.TAB_ONE) {
            index = MainPageView.TAB_ONE - 1
        } else if (tag == MainPageView.TAB_TWO) {
            index = MainPageView.TAB_TWO - 1
        } else if (tag == MainPageView.TAB_THREE) {
            index = MainPageView.TAB_THREE - 1
        }
        (parent.mContext as MainActivity).showNewsTab(index)
    }

}
