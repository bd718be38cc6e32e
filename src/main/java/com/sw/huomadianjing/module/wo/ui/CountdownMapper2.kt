/*
 * Maps an emitted count to 2 minus it, so 0 gives 2 and 2 gives 0; a null count throws at !!.
 */
package com.sw.huomadianjing.module.wo.ui

import rx.functions.Func1

object CountdownMapper2 : Func1<Long, Int> {
    override fun call(count: Long?): Int = remainingFrom(count)

    fun remainingFrom(count: Long?): Int = 2 - count!!.toInt()
}
