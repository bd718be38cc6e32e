/*
 * Logs a combat request error; doOnError still passes the error on to CombatSubscriber.onError.
 */
package com.sw.huomadianjing.module.competition.request

import com.facebook.stetho.common.LogUtil
import rx.functions.Action1

object CombatErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(e: Throwable) {
        LogUtil.e("错误时处理：" + e + " --- " + e.message)
    }

}
