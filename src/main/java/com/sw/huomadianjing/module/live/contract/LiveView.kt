package com.sw.huomadianjing.module.live.contract

import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.JtvMenus

interface LiveView : ViewCallback {
    /** null when the menus could not be loaded. */
    fun onMenusLoaded(menus: JtvMenus?)
}
