/*
 * Hosts two tabs, a competition list and MatchesFragment, in a NoScrollViewPager tied to a
 * TabLayout. A non-negative "matchType" extra opens the second tab and passes the value on to
 * MatchesFragment; otherwise the first tab shows.
 */
package com.sw.huomadianjing.module.competition.ui

import android.support.design.widget.TabLayout
import android.widget.ImageView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.utils.UiUtils
import com.sw.huomadianjing.widget.NoScrollViewPager
import java.util.ArrayList
import java.util.Arrays

/**游戏赛事列表*/
@ActivityFragmentInject(
        contentViewId = R.layout.activity_competitions,
        enableSlidr = true)
class MoreCompetitionsActivity : BaseActivity<PresenterLifecycle>() {

    private lateinit var pagerAdapter: TabPagerAdapter
    /**
     * The order must match titles: index 0 is the competition list and index 1 is the matches
     * fragment.
     */
    var fragments = ArrayList<BaseFragment<PresenterLifecycle>>()
    var titles = Arrays.asList("按游戏", "按赛制")
    /**
     * Kept as a field so setCurrentTab can be called on it after it has been added to the pager.
     */
    var matchFragment: MatchesFragment? = null

    override fun initViews() {
        matchFragment = MatchesFragment()
        fragments.add(CompetitionListFragment.newInstance("", ""))
        fragments.add(matchFragment!!)
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, titles)
        findViewById<NoScrollViewPager>(R.id.competitionVP).adapter = pagerAdapter

        UiUtils.adjustTabLayoutMode(findViewById<TabLayout>(R.id.tabs))
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<NoScrollViewPager>(R.id.competitionVP))

        findViewById<NoScrollViewPager>(R.id.competitionVP).currentItem = 0
        // For example, matchType 2 selects page 1 and calls setCurrentTab(2), while a missing
        // extra gives -1 and the pager stays on page 0.
        val type = intent.getIntExtra("matchType", -1)
        if (type >= 0) {
            findViewById<NoScrollViewPager>(R.id.competitionVP).currentItem = 1
            matchFragment!!.setCurrentTab(type)
        }

        findViewById<ImageView>(R.id.back).setOnClickListener(CloseClickListener(this))
    }

}
