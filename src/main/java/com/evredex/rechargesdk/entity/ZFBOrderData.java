/*
 * Copies ten named string fields out of a JSONObject in parse and exposes them through getters.
 * parse is the only way to fill them, as there are no setters.
 */
package com.evredex.rechargesdk.entity;

import org.json.JSONObject;

/**
 * 支付宝订单参数，由下单返回的 body JSON 解析得到
 */
public class ZFBOrderData {
	private String app_id;
	private String biz_content;
	private String charset;
	private String format;
	private String method;
	private String notify_url;
	private String sign_type;
	private String timestamp;
	private String version;
	private String sign;

	/**
	 * optString returns an empty string for a missing key and the text form of a non-string value,
	 * so after parse no field is null. A null json throws NullPointerException.
	 */
	public void parse(JSONObject json) {
		app_id = json.optString("app_id");
		biz_content = json.optString("biz_content");
		charset = json.optString("charset");
		format = json.optString("format");
		method = json.optString("method");
		notify_url = json.optString("notify_url");
		sign_type = json.optString("sign_type");
		timestamp = json.optString("timestamp");
		version = json.optString("version");
		sign = json.optString("sign");
	}

	public String getApp_id() {
		return app_id;
	}

	public String getBiz_content() {
		return biz_content;
	}

	public String getCharset() {
		return charset;
	}

	public String getFormat() {
		return format;
	}

	public String getMethod() {
		return method;
	}

	public String getNotify_url() {
		return notify_url;
	}

	public String getSign_type() {
		return sign_type;
	}

	public String getTimestamp() {
		return timestamp;
	}

	public String getVersion() {
		return version;
	}

	public String getSign() {
		return sign;
	}
}
