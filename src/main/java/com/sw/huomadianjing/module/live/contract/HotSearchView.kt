package com.sw.huomadianjing.module.live.contract

import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.jtv.HotSearchBean

interface HotSearchView : ViewCallback {
    /** null when the hot words could not be loaded. */
    fun showHotSearch(bean: HotSearchBean?)
}
