/*
 * Shows two child fragments in a ViewPager, with a TabLayout whose tabs follow the pages.
 * setCurrentTab may be called before or after initViews. Before, the pager is still null and only
 * currentTab is kept, which initViews applies at the end. After, the pager switches straight away.
 */
package com.sw.huomadianjing.module.competition.ui

import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.module.competition.presenter.Enum.MatchType
import java.util.Arrays

/**
 * 按赛制: the clan match and the challenge match, one tab each.
 */
@ActivityFragmentInject(contentViewId = R.layout.fragment_matches)
class MatchesFragment : BaseFragment<PresenterLifecycle>() {
    /**
     * The wanted page index, 0 for the clan match and 1 for the challenge match. It is kept until
     * the pager exists.
     */
    private var currentTab = 0
    private var viewPager: ViewPager? = null

    override fun initViews(fragmentRootView: View) {
        viewPager = fragmentRootView.findViewById<ViewPager>(R.id.matches_viewpager)
        // childFragmentManager is used because the pages live inside this fragment. The fragment
        // list and the title list must stay in the same order.
        viewPager!!.adapter = TabPagerAdapter(childFragmentManager,
                Arrays.asList<BaseFragment<*>>(ClanMatchFragment(), ChallengeFragment()), Arrays.asList("组队赛", "对抗赛"))
        fragmentRootView.findViewById<TabLayout>(R.id.matches_tabs).setupWithViewPager(viewPager)
        viewPager!!.currentItem = currentTab
    }

    /** Shows the tab of a MatchType value (the challenge match, else the clan match). */
    fun setCurrentTab(matchType: Int) {
        // Any value other than CHALLENGE_MATCH.of() falls back to tab 0.
        currentTab = if (matchType == MatchType.CHALLENGE_MATCH.of()) 1 else 0
        viewPager?.currentItem = currentTab
    }
}
