package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import rx.Subscription

interface CombatRequest<T> {

    /**
     * Named fetch, but the implementation sends these values through applyMatch.
     */
    fun fetchCombatMatch(callback: DataView<T>,
                         userId: Int, combatMatchId: String, gameAccount: String,
                         loginServerId: String, gameId: Int): Subscription
}
