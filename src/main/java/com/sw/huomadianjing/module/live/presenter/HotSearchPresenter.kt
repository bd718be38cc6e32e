package com.sw.huomadianjing.module.live.presenter

import com.sw.huomadianjing.base.BasePresenterImpl
import com.sw.huomadianjing.bean.jtv.HotSearchBean
import com.sw.huomadianjing.module.live.contract.HotSearchView
import com.sw.huomadianjing.module.live.model.deliverTo
import com.sw.huomadianjing.network.api.ApiClient

/** Loads the hot search words as soon as it is made; a failure hands the view null. */
class HotSearchPresenter(view: HotSearchView) : BasePresenterImpl<HotSearchView, HotSearchBean>(view) {

    init {
        subscription = ApiClient.getDefaultClient().getHotSearch().deliverTo(this)
    }

    override fun onSuccess(data: HotSearchBean) {
        mView.showHotSearch(data)
    }

    override fun onError(msg: String?) {
        mView.showHotSearch(null)
    }
}
