/*
 * Four-tab bottom bar setup without the live tab: match, news, betting and me. position keeps five
 * slots. The third slot holds the -1 placeholder, and the slots after it shift down one fragment
 * index.
 */
package com.sw.huomadianjing.module.MainPageStrategy

import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.module.betting.BettingFragment
import com.sw.huomadianjing.module.competition.ui.CompetitionHomeFragment
import com.sw.huomadianjing.module.news.NewsTabFragment
import com.sw.huomadianjing.module.wo.ui.MineFragment

import java.util.Arrays

class FourWithBettingStrategy : PageStrategy {
    companion object {
        var TAG = "FourWithBettingStrategy"
        fun getTag(): String {
            return TAG
        }
    }
    override var title: List<String> = Arrays.asList("赛事", "资讯", "猜TA赢", "我")
    /**
     * Worked mapping: slot 0 goes to fragment 0, slot 1 to fragment 1, slot 2 has none, slot 3 to
     * fragment 2 (BettingFragment), slot 4 to fragment 3 (MineFragment).
     */
    override var position: List<Int> = Arrays.asList(0, 1, -1, 2, 3)
    /**
     * Holds only the live button id, the tab missing from title. Unlike FiveBtnStrategy, this list
     * is set directly and does not come from items().
     */
    override var itemUI: List<Int> = Arrays.asList(R.id.rb_live)
    /**
     * Four fragments, in the same order as title.
     */
    override var fragments: ArrayList<BaseFragment<PresenterLifecycle>> = fragments()

    override fun items(): List<Int>? {
        return PageStrategy.DefaultItemsHelper.defaultItems(this)
    }

    override fun fragments(): ArrayList<BaseFragment<PresenterLifecycle>> {
        return arrayListOf(
                // 赛事
                CompetitionHomeFragment(),
                // 资讯
                NewsTabFragment(),
                // 投注
                BettingFragment(),
                // 我
                MineFragment.newInstance()

        )
    }
    override fun getWantedStrategy(): PageStrategy {
        return this
    }
}
