/*
 * Callback taking a selected pay type and returning an OrderResult.
 */
package com.evredex.rechargesdk.interfaces;

import com.evredex.rechargesdk.entity.OrderResult;

public interface SWCallbackListener {

	public OrderResult onPayModeBack(String payType);
}
