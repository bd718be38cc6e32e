/*
 * A payment SDK callback that answers the chosen pay mode by passing it and owner.maxRetry to
 * pollOrder, and returns the result to the SDK.
 */
package com.sw.huomadianjing.module.betting

import com.evredex.rechargesdk.entity.OrderResult
import com.evredex.rechargesdk.interfaces.SWCallbackListener

class PayModeCallback(
    internal val owner: WebPayFragment
) : SWCallbackListener {

    override fun onPayModeBack(payMode: String): OrderResult? {
        return owner.pollOrder(payMode, owner.maxRetry)
    }
}
