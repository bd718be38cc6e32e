/*
 * Forwards the main page stream to a DataView: the bean to showData, the end to onComplete.
 */
package com.sw.huomadianjing.module.competition.request

import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.bean.MainPageBean
import rx.Subscriber

class MainPageSubscriber(private val callback: DataView<MainPageBean>) : Subscriber<MainPageBean>() {

    override fun onNext(t: MainPageBean) {
        deliver(t)
    }

    override fun onCompleted() {
        callback.onComplete()
    }

    /**
     * Under the Rx contract this runs instead of onCompleted, so a failed load never reaches
     * callback.onComplete.
     */
    override fun onError(e: Throwable) {
        callback.showError(e.localizedMessage)
    }

    private fun deliver(result: MainPageBean) {
        callback.showData(result)
    }

}
