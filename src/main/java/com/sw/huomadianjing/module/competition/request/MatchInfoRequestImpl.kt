/*
 * Fetches match info for a match type from ApiClient's default client and hands it to
 * MatchInfoSubscriber on the Android main thread.
 */
package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.MatchInfoResult
import com.sw.huomadianjing.network.api.ApiClient
import rx.Subscription
import rx.android.schedulers.AndroidSchedulers

class MatchInfoRequestImpl : MatchInfoRequest<MatchInfoResult> {

    override fun fetchMatchInfo(callback: DataView<MatchInfoResult>, matchType: Int): Subscription {
        // doOnError comes before subscribe, so MatchInfoErrorAction logs a failure first and
        // MatchInfoSubscriber.onError then receives it.
        return ApiClient.getDefaultClient()
                .getMatchInfo(matchType)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(MatchInfoErrorAction)
                .subscribe(MatchInfoSubscriber(callback))
    }
}
