package com.sw.huomadianjing.module.competition.presenter

import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.MainPageBean
import com.sw.huomadianjing.module.competition.request.MainPageRequestImpl
import com.sw.huomadianjing.module.wo.view.GenericResultView

class MainPagePresenter(view: GenericResultView<in MainPageBean>, type: Int, cityName: String, page: Int) :
        BasePresenter<GenericResultView<in MainPageBean>, MainPageBean>(view), PresenterLifecycle {

    /**
     * The fetch starts in the constructor and page is fixed there, so each further page needs a
     * new presenter.
     */
    init {
        MainPageRequestImpl().fetchMainPage(this, type, cityName, page)
    }

    override fun showData(data: MainPageBean) {
        super.showData(data)
        view.onResult(data)
    }
}
