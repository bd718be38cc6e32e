/*
 * Base type for receiving a payment result as a raw string.
 */
package com.zaltedex.smc.sdk.callback;

/** 
 * 支付结果的回调
 */
public abstract class PaymentCallback{
	
	public abstract void onResult(String result);
}
