/*
 * Four-tab bottom bar setup without the betting tab: match, news, live and me. position keeps five
 * slots. The fourth slot holds the -1 placeholder, and the last slot shifts down one fragment
 * index.
 */
package com.sw.huomadianjing.module.MainPageStrategy

import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.module.competition.ui.CompetitionHomeFragment
import com.sw.huomadianjing.module.live.LiveFragment
import com.sw.huomadianjing.module.news.NewsTabFragment
import com.sw.huomadianjing.module.wo.ui.MineFragment

import java.util.Arrays

class FourWithLiveStrategy : PageStrategy {
    companion object {
        var TAG = "FourWithLiveStrategy"
        fun getTag(): String {
            return TAG
        }
    }
    override var title: List<String> = Arrays.asList("赛事", "资讯", "直播", "我")
    /**
     * Worked mapping: slots 0 to 2 go to fragments 0 to 2, slot 3 has none, and slot 4 goes to
     * fragment 3 (MineFragment).
     */
    override var position: List<Int> = Arrays.asList(0, 1, 2, -1, 3)
    /**
     * Holds only the betting button id, the tab missing from title. It is set directly rather than
     * taken from items().
     */
    override var itemUI: List<Int> = Arrays.asList(R.id.rb_betting)
    /**
     * Four fragments, in the same order as title.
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
                // 我
                MineFragment.newInstance()

        )
    }
}
