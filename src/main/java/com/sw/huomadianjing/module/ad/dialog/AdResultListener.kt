/*
 * Extends ViewCallback with a single callback that delivers a possibly null AdResult with a
 * position and a flag.
 */
package com.sw.huomadianjing.module.ad.dialog

import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.AdResult

interface AdResultListener : ViewCallback {

    fun onAdResult(result: AdResult?, position: Int, isAdd: Boolean)
}
