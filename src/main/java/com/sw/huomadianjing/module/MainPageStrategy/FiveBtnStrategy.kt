/*
 * Five-tab bottom bar setup: match, news, live, betting and me. Titles, positions and fragments
 * line up index for index, and every slot maps to a real fragment, so no -1 placeholder appears.
 * The fragments are built once, by the property initializer.
 */
package com.sw.huomadianjing.module.MainPageStrategy

import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.module.betting.BettingFragment
import com.sw.huomadianjing.module.competition.ui.CompetitionHomeFragment
import com.sw.huomadianjing.module.live.LiveFragment
import com.sw.huomadianjing.module.news.NewsTabFragment
import com.sw.huomadianjing.module.wo.ui.MineFragment

import java.util.Arrays

class FiveBtnStrategy : PageStrategy {
    companion object {
        var TAG = "FiveBtnStrategy"
        fun getTag(): String {
            return TAG
        }
    }

    override var title: List<String> = Arrays.asList("赛事", "资讯", "直播", "猜TA赢", "我")
    /**
     * Identity mapping: slot n shows fragment n, for example slot 3 shows BettingFragment.
     */
    override var position: List<Int> = Arrays.asList(0, 1, 2, 3, 4)
    /**
     * items() goes to the default helper, which returns a new empty list, so itemUI starts empty.
     * The !! only throws if that helper returns null.
     */
    override var itemUI: List<Int> = items()!!
    /**
     * fragments() builds new instances on each call, so calling it again later gives objects
     * different from the ones stored here.
     */
    override var fragments: ArrayList<BaseFragment<PresenterLifecycle>> = fragments()

    override fun getWantedStrategy(): PageStrategy {
        return this
    }

    override fun items(): List<Int>? {
        return PageStrategy.DefaultItemsHelper.defaultItems(this)
    }

    override fun fragments(): ArrayList<BaseFragment<PresenterLifecycle>> {
        return arrayListOf(
                // 赛事
                CompetitionHomeFragment(),
                // 资讯
                NewsTabFragment(),
                // 直播
                LiveFragment(),
                // 投注
                BettingFragment(),
                // 我
                MineFragment.newInstance()
        )
    }
}
