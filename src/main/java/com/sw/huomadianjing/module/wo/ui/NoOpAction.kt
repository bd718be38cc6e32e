/*
 * Supplies an Rx Action0 whose call does nothing.
 */
package com.sw.huomadianjing.module.wo.ui

import rx.functions.Action0

object NoOpAction : Action0 {
    override fun call() {}
}
