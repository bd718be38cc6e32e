/*
 * Shows two tabs, the follow list and the watch history, in a NoScrollViewPager bound to a
 * TabLayout. initViews fills the fragment list, then calls setupViewPager. setupViewPager builds
 * TabPagerAdapter by pairing fragments and titles by index, so the two lists must keep the same
 * order. Tab selection moves the pager through selectPage, and the clear button acts on the
 * history fragment.
 */
package com.sw.huomadianjing.module.live.ui

import android.support.design.widget.TabLayout
import android.widget.ImageView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.utils.UiUtils
import com.sw.huomadianjing.widget.NoScrollViewPager

@ActivityFragmentInject(
        contentViewId = R.layout.activity_focus_history,
        enableSlidr = true
)
class VideoFocusAndHistoryActivity : BaseActivity<BasePresenter<*, *>>() {

    private var fragments: ArrayList<BaseFragment<*>> = ArrayList()
    private val titles: List<String> = listOf("我的关注", "观看记录")
    private var pagerAdapter: TabPagerAdapter? = null
    /**
     * Kept as a field so the clear button reaches the same instance that was added as page 1.
     */
    private var historyFragment: WatchHistoryFragment = WatchHistoryFragment()

    /**
     * Page 0 is the follow list and page 1 is the watch history.
     */
    override fun initViews() {
        with(fragments) {
            add(FollowListFragment())
            add(historyFragment)
        }
        setupViewPager()

        findViewById<ImageView>(R.id.back).setOnClickListener {
            finish()
        }

        findViewById<ImageView>(R.id.clearVideoHistory).setOnClickListener {
            // This always clears through historyFragment, whichever tab is showing.
            historyFragment.clearAllHistory()
        }
    }

    private fun setupViewPager() {
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, titles)

        findViewById<NoScrollViewPager>(R.id.video_history_viewpager).adapter = pagerAdapter

        UiUtils.adjustTabLayoutMode(findViewById<TabLayout>(R.id.tabs))
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<NoScrollViewPager>(R.id.video_history_viewpager))
        findViewById<NoScrollViewPager>(R.id.video_history_viewpager).currentItem = 0
        // This listener moves the pager on each tab selection; reselecting or leaving a tab does
        // nothing.
        findViewById<TabLayout>(R.id.tabs).setOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                selectPage(tab.position)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    private fun selectPage(index: Int) {
        // Indices outside 0 to 2 are ignored.
        if (null != findViewById<NoScrollViewPager>(R.id.video_history_viewpager) && index >= 0 && index <= 2) {
            findViewById<NoScrollViewPager>(R.id.video_history_viewpager)?.currentItem = index
        }
    }
}
