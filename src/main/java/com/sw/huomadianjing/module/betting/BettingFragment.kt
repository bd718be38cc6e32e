/*
 * Shows a two-tab pager whose pages are the fragments held in listFragment and recordFragment,
 * with captions from tabTitles. initViews fills the fragments list, and onViewCreated hands that
 * list to a TabPagerAdapter and links the tab layout to the pager. Each visibility change sends
 * the pager back to its first tab and has both pages reload their URLs.
 */
package com.sw.huomadianjing.module.betting

import android.os.Bundle
import android.support.design.widget.TabLayout
import android.support.v4.view.ViewPager
import android.view.View

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.utils.UiUtils

@ActivityFragmentInject(contentViewId = R.layout.fragment_betting)
class BettingFragment : BaseFragment<PresenterLifecycle>() {

  /**
   * Stays null until initViews fills it, and the adapter built in onViewCreated receives whatever
   * it holds at that moment.
   */
  private var fragments: ArrayList<BaseFragment<PresenterLifecycle>>? = null
  /**
   * Captions are in page order: index 0 belongs to listFragment and index 1 to recordFragment, the
   * same order initViews adds them in.
   */
  private val tabTitles = listOf("列表", "记录")
  private val listFragment = UrlConfig.getGuessWinsUrl()
  private val recordFragment = UrlConfig.getGuessLosesUrl()

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
  }

  override fun setUserVisibleHint(isVisibleToUser: Boolean) {
    super.setUserVisibleHint(isVisibleToUser)
    // view is null before the layout exists or after it is gone, so early visibility callbacks
    // skip the reset entirely.
    val bettingInnerViewpager = view?.findViewById<ViewPager>(R.id.betting_inner_viewpager)
    if (bettingInnerViewpager != null) {
      bettingInnerViewpager.currentItem = 0
      // Only the first page is flagged visible, which matches the jump to item 0 just above. Both
      // pages still reload, so the hidden one is current when the user swipes to it.
      listFragment.userVisibleHint = true
      recordFragment.userVisibleHint = false
      listFragment.loadPageUrl()
      recordFragment.loadPageUrl()
    }
  }

  override fun initViews(fragmentRootView: View) {
    fragments = ArrayList()
    fragments!!.add(listFragment)
    fragments!!.add(recordFragment)
  }

  override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    val adapter = TabPagerAdapter(childFragmentManager, fragments, tabTitles)

    (this.view.findViewById<View>(2131493163) as ViewPager).adapter = adapter

    this.view.findViewById<ViewPager>(R.id.betting_inner_viewpager).adapter = adapter

    UiUtils.adjustTabLayoutMode(this.view.findViewById(R.id.betting_tl))
    // setupWithViewPager takes tab captions from the pager's adapter, so the adapter must already
    // be set on betting_inner_viewpager.
    this.view.findViewById<TabLayout>(R.id.betting_tl).setupWithViewPager(this.view.findViewById(R.id.betting_inner_viewpager))

    // A limit of 1 keeps one neighbouring page alive, so with two tabs both pages stay created
    // whichever one is shown.
    this.view.findViewById<ViewPager>(R.id.betting_inner_viewpager).offscreenPageLimit = 1
  }

  override fun onDestroyView() {
    super.onDestroyView()
  }
}
