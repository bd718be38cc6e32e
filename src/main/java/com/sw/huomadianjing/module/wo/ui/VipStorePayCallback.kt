/*
 * Answers the payment pay mode callback by asking VipStoreActivity for an order with its
 * retryLimit, then hands that nullable OrderResult back to the caller.
 */
package com.sw.huomadianjing.module.wo.ui

import com.evredex.rechargesdk.entity.OrderResult
import com.evredex.rechargesdk.interfaces.SWCallbackListener

class VipStorePayCallback(val activity: VipStoreActivity) : SWCallbackListener {
    override fun onPayModeBack(paymode: String): OrderResult? {
        return activity.requestOrder(paymode, activity.retryLimit)
    }
}
