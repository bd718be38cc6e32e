/*
 * Holds one order reply as six String fields with getters and setters and no checks. Note that
 * code is a String here, while Result keeps an int code.
 */
package com.evredex.rechargesdk.entity;

/**
 * 订单创建结果：由接入方 onPayModeBack 返回，disburseNo 为空视为下单失败，body 为第三方支付参数
 */
public class OrderResult {

	private String code;
	private String msg;
	private String payNo;
	private String disburseNo;
	private String serverCallbackUrl;
	/**
	 * Kept as raw text; ZFBOrderData.parse reads its fields only after this JSON has been turned
	 * into a JSONObject.
	 */
	private String body;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getPayNo() {
		return payNo;
	}

	public String getDisburseNo() {
		return disburseNo;
	}

	public String getServerCallbackUrl() {
		return serverCallbackUrl;
	}

	public String getBody() {
		return body;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public void setDisburseNo(String disburseNo) {
		this.disburseNo = disburseNo;
	}

	public void setServerCallbackUrl(String serverCallbackUrl) {
		this.serverCallbackUrl = serverCallbackUrl;
	}

	public void setBody(String body) {
		this.body = body;
	}
}
