/*
 * Sends a combat match report when constructed, passing all six constructor values to
 * CombatRequestImpl with this presenter as the callback; the reply reaches the view through
 * showData.
 */
package com.sw.huomadianjing.module.competition.presenter

import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.module.competition.request.CombatRequestImpl
import com.sw.huomadianjing.module.competition.view.ReportResultView

class CombatPresenter(view: ReportResultView, userId: Int, combatMatchId: String, gameAccount: String, loginServerId: String, gameId: Int) :
        BasePresenter<ReportResultView, BaseResult>(view), PresenterLifecycle {

    init {
        CombatRequestImpl().fetchCombatMatch(this, userId, combatMatchId, gameAccount, loginServerId, gameId)
    }

    /**
     * The result is nullable and is passed on unchecked, so onReportResult must accept null.
     */
    override fun showData(result: BaseResult?) {
        view.onReportResult(result)
    }
}
