/*
 * Carries the parameters of the log-switch query. partner and service are fixed by their
 * initializers and have no setters, so only md5_key, sign and time change from one request to the
 * next.
 */
package com.evredex.rechargesdk.entity;

import com.evredex.rechargesdk.utils.Constants;

/**
 * 日志上传开关查询请求。参数由 CommonUtils 通过 getter 反射得到
 */
public class LogOpenStatusRequest {
	private String md5_key;
	/**
	 * Has no setter, so every query carries Constants.PARTNER_LOG.
	 */
	private int partner = Constants.PARTNER_LOG;
	private String service = "query_log_status";
	private String sign;
	private String time;

	public String getMd5_key() {
		return md5_key;
	}

	public int getPartner() {
		return partner;
	}

	public String getService() {
		return service;
	}

	public String getSign() {
		return sign;
	}

	public String getTime() {
		return time;
	}

	public void setMd5_key(String md5_key) {
		this.md5_key = md5_key;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTime(String time) {
		this.time = time;
	}
}
