/*
 * Keeps only resultStatus from the raw result map; a null map or a missing key leaves it null.
 */
package com.evredex.rechargesdk.pay.result;

import java.util.Map;

/**
 * 支付宝 payV2 返回结果，resultStatus 为结果码
 */
public class PayResult {
	private String resultStatus;

	public PayResult(Map<String, String> rawResult) {
		if (rawResult != null) {
			resultStatus = rawResult.get("resultStatus");
		}
	}

	public String getResultStatus() {
		return resultStatus;
	}
}
