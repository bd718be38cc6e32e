package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.network.api.RetrofitManager
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CombatRequestImpl : CombatRequest<BaseResult> {

    override fun fetchCombatMatch(callback: DataView<BaseResult>, type: Int, combatMatchId: String, gameAccount: String, loginServerId: String, zoneId: Int): Subscription {
        // Three String arguments are passed by position; swapping them would still compile, so
        // keep this order matching submitBind's parameters.
        return RetrofitManager.getInstance()
                .submitBind(type, combatMatchId, gameAccount, loginServerId, zoneId)
                .d(AndroidSchedulers.mainThread())
                .b(CombatErrorAction)
                .b(CombatSubscriber(callback))
    }

}
