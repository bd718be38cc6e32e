package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.network.api.ApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class CombatRequestImpl : CombatRequest<BaseResult> {

    override fun fetchCombatMatch(callback: DataView<BaseResult>, userId: Int, combatMatchId: String, gameAccount: String, loginServerId: String, gameId: Int): Subscription {
        // Three String arguments are passed by position; swapping them would still compile, so
        // keep this order matching applyMatch's parameters.
        return ApiClient.getDefaultClient()
                .applyMatch(userId, combatMatchId, gameAccount, loginServerId, gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(CombatErrorAction)
                .subscribe(CombatSubscriber(callback))
    }

}
