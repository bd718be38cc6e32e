/*
 * Passes match info results to a DataView: each result to showData, the end to onComplete.
 */
package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.MatchInfoResult
import rx.Subscriber

class MatchInfoSubscriber(private val callback: DataView<MatchInfoResult>) : Subscriber<MatchInfoResult>() {

    override fun onNext(t: MatchInfoResult) {
        deliver(t)
    }

    override fun onCompleted() {
        callback.onComplete()
    }

    /**
     * Under the Rx contract this replaces onCompleted, so after a failure the callback gets
     * showError but never onComplete.
     */
    override fun onError(e: Throwable) {
        callback.showError(e.localizedMessage)
    }

    private fun deliver(result: MatchInfoResult) {
        callback.showData(result)
    }

}
