/*
 * Shows the bean balance and a sign-in label above a two-tab pager holding ExchangeFragment and
 * ShunDouDetailFragment. The balance and the 已签/签到 label come from PrefsUtils values written by
 * SignedActivity. They are read again in onResume and after a RESULT_OK for request code 90. The
 * starting tab comes from the "currentIndex" intent extra.
 */
package com.sw.huomadianjing.module.wo.ui

import android.app.Activity
import android.content.Intent

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.module.exchange.ui.ExchangeFragment
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UiUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_sw_bean_detail.*

import java.util.ArrayList
import java.util.Arrays

@ActivityFragmentInject(
        contentViewId = R.layout.activity_sw_bean_detail,
        enableSlidr = true
)
class SwBeanDetailActivity : BaseActivity<PresenterLifecycle>() {

    override fun initViews() {
        tv_swbean_number.setText(PrefsUtils.getInt("swBean").toString())
        iv_explain_swbean.setOnClickListener(SwBeanIntroClickListener(this))
        tv_signed.setOnClickListener(SwBeanSignClickListener(this))
        // Read before setupViewPager so the pager opens on the requested tab; it defaults to 0.
        currentIndex = intent.getIntExtra("currentIndex",currentIndex)
        back.setOnClickListener(SwBeanCloseClickListener(this))
        updateSignButton()
        setupViewPager()
    }

    var pagerAdapter : TabPagerAdapter? = null
    var currentIndex = 0
    /**
     * Order must match tabTitles: index 0 is the exchange tab and index 1 the detail tab.
     */
    var fragments = ArrayList<BaseFragment<PresenterLifecycle>>()
    var tabTitles = Arrays.asList("顺豆换礼","顺豆明细")

    private fun setupViewPager() {
        // Fragments are appended, so this must run once per activity; initViews is its only
        // caller.
        fragments.add(ExchangeFragment.newInstance("",""))
        fragments.add(ShunDouDetailFragment())
        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitles)
        shundou_inner_viewpager.adapter = pagerAdapter
        UiUtils.adjustTabLayoutMode(tabs)
        tabs.setupWithViewPager(shundou_inner_viewpager)
        shundou_inner_viewpager.currentItem = currentIndex
    }

    private fun updateSignButton() {
        tv_swbean_number.setText(PrefsUtils.getInt("swBean").toString())
        // A zero or negative stored time counts as not signed; otherwise the label reads signed
        // only when that time falls on today's date.
        if (PrefsUtils.getLong("lastSignedTime")>0&&DateUtils.isSameDay(System.currentTimeMillis(),PrefsUtils.getLong("lastSignedTime"))) {
            tv_signed.setText("已签")
        } else {
            tv_signed.setText("签到")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A request code 90 result refreshes both the balance and the label.
        if (requestCode == 90 && resultCode == Activity.RESULT_OK) {
            updateSignButton()
        }
    }

    override fun onResume() {
        super.onResume()
        tv_swbean_number.setText(PrefsUtils.getInt("swBean").toString())
        // Read again here but not applied to the pager, so only the value read in initViews
        // selects the opening tab.
        currentIndex = intent.getIntExtra("currentIndex",currentIndex)
        MobclickAgent.onPageStart("SwBeanDetailActivity")
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("SwBeanDetailActivity")
        MobclickAgent.onPause(this)
    }
}
