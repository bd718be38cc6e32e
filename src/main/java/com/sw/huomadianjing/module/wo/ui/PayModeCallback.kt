/*
 * Passes the recharge SDK's pay-mode choice back to the activity. The chosen type and the
 * activity's order type are used to request an order, and that result goes back to the SDK.
 */
package com.sw.huomadianjing.module.wo.ui

import com.evredex.rechargesdk.entity.OrderResult
import com.evredex.rechargesdk.interfaces.SWCallbackListener

internal class PayModeCallback(private val activity: AgreementActivity) : SWCallbackListener {

    override fun onPayModeBack(type: String): OrderResult? {
        return activity.requestOrder(type, activity.getOrderType())
    }

}
