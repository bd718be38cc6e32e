/*
 * Rx subscriber that passes each emitted AdResult to the DataView's showData; onCompleted and
 * onError are empty, and AdFetcher's doOnError reports errors before they arrive here.
 */
package com.sw.huomadianjing.module.ad.request

import com.sw.huomadianjing.bean.AdResult
import com.sw.huomadianjing.callback.DataView
import rx.Subscriber

class AdResultSubscriber(private val callback: DataView<AdResult>) : Subscriber<AdResult>() {

    override fun onNext(result: AdResult) {
        deliverResult(result)
    }

    override fun onCompleted() { }

    override fun onError(e: Throwable) { }

    private fun deliverResult(result: AdResult) {
        callback.showData(result)
    }
}
