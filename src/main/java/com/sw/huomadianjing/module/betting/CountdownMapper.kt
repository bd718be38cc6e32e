/*
 * Maps an elapsed tick count to ticks remaining out of three, e.g. 0→2, 1→1, 2→0.
 */
package com.sw.huomadianjing.module.betting

import rx.functions.Func1

object CountdownMapper : Func1<Long, Int> {

    override fun call(value: Long?): Int {
        return toRemaining(value)
    }

    private fun toRemaining(value: Long?): Int {
        return 2 - value!!.toInt()
    }
}
