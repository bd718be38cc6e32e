package com.sw.huomadianjing.module.live.contract

import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.jtv.VideoDetailBean

interface VideoDetailView : ViewCallback {
    fun showProgress()

    fun hideProgress()

    /** null when the room could not be loaded. */
    fun onVideoDetailLoaded(bean: VideoDetailBean?)
}
