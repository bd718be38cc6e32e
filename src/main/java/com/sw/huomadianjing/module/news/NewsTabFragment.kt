/*
 * Shows three child pages under a tab strip, one each for news, promotions and notices.
 * onViewCreated rebuilds the page list, and setupTabs attaches it to the pager through an adapter
 * that uses the child fragment manager. selectTab lets outside code switch pages once the pager
 * exists.
 */
package com.sw.huomadianjing.module.news

import android.os.Bundle
import android.view.View

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.utils.UiUtils
import kotlinx.android.synthetic.main.fragment_infomation.*

@ActivityFragmentInject(contentViewId = R.layout.fragment_infomation)
class NewsTabFragment : BaseFragment<PresenterLifecycle>() {
    // Titles are in the same order as the pages added in onViewCreated.
    private val tabTitles = listOf("资讯","活动","公告")
    private val pages: MutableList<BaseFragment<PresenterLifecycle>>
    private lateinit var pagerAdapter: TabPagerAdapter
    init {
        this.pages = ArrayList<BaseFragment<PresenterLifecycle>>()
    }
    override fun initViews(view: View?) {

    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
    }
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The fragment instance can outlive its view, so without clearing, a recreated view would
        // add a second set of three pages.
        pages.clear()
        pages.add(NewsFragment())
        pages.add(PromotionFragment())
        pages.add(NoticeFragment())
        setupTabs()
    }

    private fun setupTabs() {
        pagerAdapter = TabPagerAdapter(this.childFragmentManager, this.pages, this.tabTitles)
        this.info_inner_viewpager.adapter = this.pagerAdapter
        UiUtils.adjustTabLayoutMode(tabs)
        tabs.setupWithViewPager(this.info_inner_viewpager)
        this.info_inner_viewpager.currentItem = 0
    }

    fun selectTab(index: Int) {
        // Returns when the view has not been inflated yet.
        if (this.info_inner_viewpager == null) {
            return
        }
        // Only indexes 0 to 2 are accepted, matching the three pages; 3 or -1 is ignored.
        if (index < 0 || index > 2) {
            return
        }
        this.info_inner_viewpager.currentItem = index
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
