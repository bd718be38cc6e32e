/*
 * Logs main page errors as a side effect before they reach MainPageSubscriber.onError.
 */
package com.sw.huomadianjing.module.competition.request

import com.facebook.stetho.common.LogUtil
import rx.functions.Action1

object MainPageErrorAction : Action1<Throwable> {
    override fun call(throwable: Throwable) {
        logError(throwable)
    }

    private fun logError(e: Throwable) {
        LogUtil.e("错误时处理：" + e + " --- " + e.message)
    }

}
