/*
 * Loads match info for one match type at construction and passes the result to the view when it
 * arrives.
 */
package com.sw.huomadianjing.module.competition.presenter

import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.MatchInfoResult
import com.sw.huomadianjing.module.competition.request.MatchInfoRequestImpl
import com.sw.huomadianjing.module.wo.view.GenericResultView

class MatchInfoPresenter(view: GenericResultView<in MatchInfoResult>, matchType: Int) :
        BasePresenter<GenericResultView<in MatchInfoResult>, MatchInfoResult>(view), PresenterLifecycle {

    init {
        MatchInfoRequestImpl().fetchMatchInfo(this, matchType)
    }

    override fun showData(data: MatchInfoResult) {
        super.showData(data)
        // A result with a null entity still runs the base showData but never reaches the view.
        if (data.entity != null) {
            view.onResult(data)
        }
    }
}
