/*
 * No-op Rx Action0 for places where a callback is required but nothing should happen.
 */
package com.sw.huomadianjing.module.wo.ui

import rx.functions.Action0

internal object EmptyAction : Action0 {
    override fun call() {
    }
}
