/*
 * Forwards any throwable's message, which may be null, to the DataView's showError, so Rx error
 * paths reach the view.
 */
package com.sw.huomadianjing.module.ad.request

import com.sw.huomadianjing.callback.DataView
import rx.functions.Action1

class AdErrorAction<in T : Any>(private val callback: DataView<T>) : Action1<Throwable> {

    override fun call(throwable: Throwable) {
        notifyError(throwable)
    }

    internal fun notifyError(e: Throwable) {
        callback.showError(e.message)
    }
}
