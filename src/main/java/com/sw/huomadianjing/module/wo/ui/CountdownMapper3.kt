/*
 * Maps tick counts from an Rx stream to a countdown value.
 */
package com.sw.huomadianjing.module.wo.ui

import rx.functions.Func1

/**
 * 计算剩余计数
 */
internal object CountdownMapper3 : Func1<Long, Int> {

    override fun call(l: Long?): Int {
        return toRemainingCount(l!!)
    }

    /**
     * Tick 0 gives 2, tick 1 gives 1 and tick 2 gives 0.
     */
    fun toRemainingCount(l: Long) = 2 - l.toInt()

}
