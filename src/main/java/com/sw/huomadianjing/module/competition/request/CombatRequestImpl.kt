package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.network.api.ApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CombatRequestImpl : CombatRequest<BaseResult> {

    override fun fetchCombatMatch(callback: DataView<BaseResult>, type: Int, combatMatchId: String, gameAccount: String, loginServerId: String, zoneId: Int): Subscription {
        // Three String arguments are passed by position; swapping them would still compile, so
        // keep this order matching applyMatch's parameters.
        return ApiClient.getDefaultClient()
                .applyMatch(type, combatMatchId, gameAccount, loginServerId, zoneId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(CombatErrorAction)
                .subscribe(CombatSubscriber(callback))
    }

}
