package com.sw.huomadianjing.module.live.presenter

import com.sw.huomadianjing.base.BasePresenterImpl
import com.sw.huomadianjing.bean.JtvMenus
import com.sw.huomadianjing.module.live.contract.LiveView
import com.sw.huomadianjing.module.live.model.deliverTo
import com.sw.huomadianjing.network.api.ApiClient

/** Loads the live menus as soon as it is made; a failure hands the view null. */
class LivePresenter(view: LiveView) : BasePresenterImpl<LiveView, JtvMenus>(view) {

    init {
        subscription = ApiClient.getDefaultClient().getJtvMenus().deliverTo(this)
    }

    override fun onSuccess(data: JtvMenus) {
        mView.hideLoading()
        mView.onMenusLoaded(data)
    }

    override fun onError(msg: String?) {
        mView.onMenusLoaded(null)
    }
}
