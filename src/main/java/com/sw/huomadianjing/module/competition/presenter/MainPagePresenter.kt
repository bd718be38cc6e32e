package com.sw.huomadianjing.module.competition.presenter

import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.MainPageBean
import com.sw.huomadianjing.module.competition.request.MainPageRequestImpl
import com.sw.huomadianjing.module.wo.view.GenericResultView

class MainPagePresenter(view: GenericResultView<in MainPageBean>, cityId: Int, cityName: String, userId: Int) :
        BasePresenter<GenericResultView<in MainPageBean>, MainPageBean>(view), PresenterLifecycle {

    /**
     * The fetch starts in the constructor and its arguments are fixed there, so each reload needs
     * a new presenter.
     */
    init {
        MainPageRequestImpl().fetchMainPage(this, cityId, cityName, userId)
    }

    override fun showData(data: MainPageBean) {
        super.showData(data)
        view.onResult(data)
    }
}
