/*
 * Logs a match info error; doOnError still passes it to MatchInfoSubscriber.
 */
package com.sw.huomadianjing.module.competition.request

import com.facebook.stetho.common.LogUtil
import rx.functions.Action1

object MatchInfoErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(e: Throwable) {
        LogUtil.e("错误时处理：" + e + " --- " + e.message)
    }

}
