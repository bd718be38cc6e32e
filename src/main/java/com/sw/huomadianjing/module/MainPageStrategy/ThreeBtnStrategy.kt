/*
 * Three-tab bottom bar setup: match, news and me. MainPageStrategyContext also returns it when the
 * preference is empty or unknown. position marks the live and betting slots with -1, so the me
 * slot maps to fragment 2.
 */
package com.sw.huomadianjing.module.MainPageStrategy

import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.module.competition.ui.CompetitionHomeFragment
import com.sw.huomadianjing.module.news.NewsTabFragment
import com.sw.huomadianjing.module.wo.ui.MineFragment

import java.io.Serializable
import java.util.Arrays

class ThreeBtnStrategy : PageStrategy, Serializable {

    companion object {
        var TAG = "ThreeBtnStrategy"
        fun getTag(): String {
            return TAG
        }
    }

    override var title: List<String> = Arrays.asList("赛事", "资讯", "我")
    /**
     * Worked mapping: slots 0 and 1 go to fragments 0 and 1, slots 2 and 3 have none, and slot 4
     * goes to fragment 2 (MineFragment).
     */
    override var position: List<Int> = Arrays.asList(0, 1, -1, -1, 2)
    /**
     * Ids of both tabs missing from title, live and betting. Set directly rather than taken from
     * items().
     */
    override var itemUI: List<Int> = Arrays.asList(R.id.rb_live, R.id.rb_betting)
    override var fragments: ArrayList<BaseFragment<PresenterLifecycle>> = fragments()

    /**
     * Returns a new empty list from the shared default helper.
     */
    override fun items(): List<Int>? {
        return PageStrategy.DefaultItemsHelper.defaultItems(this)
    }

    override fun fragments(): ArrayList<BaseFragment<PresenterLifecycle>> {
        return arrayListOf(
                // 赛事
                CompetitionHomeFragment(),
                // 资讯
                NewsTabFragment(),
                // 我
                MineFragment.newInstance()
        )
    }

    override fun getWantedStrategy(): PageStrategy {
        return this
    }
}
