/*
 * Starts a match info load for one match type, returning its Subscription.
 */
package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import rx.Subscription

interface MatchInfoRequest<T> {

    fun fetchMatchInfo(callback: DataView<T>, matchType: Int): Subscription

}
