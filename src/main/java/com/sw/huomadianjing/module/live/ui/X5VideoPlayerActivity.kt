/*
 * Shows the activity_x5_videoplayer layout with enableSlidr set through the annotation; initViews
 * adds no behaviour of its own.
 */
package com.sw.huomadianjing.module.live.ui

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BasePresenter

@ActivityFragmentInject(contentViewId = R.layout.activity_x5_videoplayer,
        toolbarTitle = 2131624125,
        enableSlidr = true)
class X5VideoPlayerActivity : BaseActivity<BasePresenter<*, *>>() {

    override fun initViews() {
    }
}
