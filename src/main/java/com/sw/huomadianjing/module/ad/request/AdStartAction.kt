/*
 * Rx start action that tells any DataView to show its loading state.
 */
package com.sw.huomadianjing.module.ad.request

import com.sw.huomadianjing.callback.DataView
import rx.functions.Action0

class AdStartAction(private val callback: DataView<*>) : Action0 {
    override fun call() {
        callback.showLoading()
    }
}
