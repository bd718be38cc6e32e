/*
 * Adapts the combat report stream to a DataView: each result goes to showData, completion to
 * onComplete, and a failure's localized message to showError.
 */
package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.BaseResult
import rx.Subscriber

class CombatSubscriber(private val callback: DataView<BaseResult>) : Subscriber<BaseResult>() {

    override fun onNext(t: BaseResult) {
        deliver(t)
    }

    override fun onCompleted() {
        callback.onComplete()
    }

    override fun onError(e: Throwable) {
        callback.showError(e.localizedMessage)
    }

    private fun deliver(result: BaseResult) {
        callback.showData(result)
    }

}
