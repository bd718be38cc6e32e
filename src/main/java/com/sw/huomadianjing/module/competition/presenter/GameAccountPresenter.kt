/*
 * Checks a game account on one server as soon as the presenter is built, then shows the returned
 * role name or the failure message.
 */
package com.sw.huomadianjing.module.competition.presenter

import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.module.competition.request.ReportApiImpl
import com.sw.huomadianjing.module.competition.view.ServerListView

class GameAccountPresenter(view: ServerListView, userId: Int, gameAccount: String, serverId: Int, gameId: Int) :
        BasePresenter<ServerListView, BaseResult>(view), PresenterLifecycle {

    /**
     * Held in a field, but used only once, by the init block below.
     */
    private val request = ReportApiImpl()

    init {
        request.report(this, userId, gameAccount, serverId, gameId)
    }

    override fun showData(data: BaseResult) {
        super.showData(data)
        // One view call covers both outcomes: the flag says whether the text is data (true) or an
        // error message (false).
        if (data.success) {
            view.showRoleName(data.data, true)
        } else {
            view.showRoleName(data.message, false)
        }
    }
}
