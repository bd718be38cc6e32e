/*
 * Shows the about screen from the activity_about layout with the title 关于, and reports each visit
 * to Umeng analytics.
 */
package com.sw.huomadianjing.module.wo.ui

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import com.umeng.analytics.MobclickAgent

@ActivityFragmentInject(contentViewId = R.layout.activity_about, enableSlidr = true, toolbarTitle = R.id.title)
class AboutActivity : BaseActivity<PresenterLifecycle>() {

    override fun initViews() {
        titleView.text = "关于"
        window.setBackgroundDrawableResource(android.R.color.transparent)
    }
    override fun onResume() {
        super.onResume()
        // The page start and end calls in onResume and onPause are paired, so each visible stretch
        // of this screen is timed as one page view.
        MobclickAgent.onPageStart("AboutActivity")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("AboutActivity")
        MobclickAgent.onPause(this)
    }
}
