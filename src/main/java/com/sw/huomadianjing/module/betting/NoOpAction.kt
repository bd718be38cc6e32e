/*
 * An RxJava Action0 that does nothing when it is called.
 */
package com.sw.huomadianjing.module.betting

import rx.functions.Action0

object NoOpAction : Action0 {

    override fun call() {}
}
