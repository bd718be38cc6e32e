/*
 * Carries the parameters of one log upload. The caller fills content, desc, logType, payNo,
 * sdkVersion, userName, time, md5_key and sign through setters, while partner and service come
 * from field initializers that no setter can change. Every getter becomes a request parameter, so
 * adding, removing or renaming one changes what is sent.
 */
package com.evredex.rechargesdk.entity;

import com.evredex.rechargesdk.utils.Constants;

/**
 * 日志上传请求。参数由 CommonUtils 通过 getter 反射得到，getter 名即参数名
 */
public class LogRequest {
	private String content;
	private String desc;
	/**
	 * Held as a String, not as the LogType enum; LogType's comment gives the digit values, e.g.
	 * PAY becomes "1".
	 */
	private String logType;
	private String md5_key;
	private int partner = Constants.PARTNER_LOG;
	private String payNo;
	private String sdkVersion;
	/**
	 * Fixed to "upload_log", since no setter exists.
	 */
	private String service = "upload_log";
	private String sign;
	private String time;
	private String userName;

	public String getContent() {
		return content;
	}

	public String getDesc() {
		return desc;
	}

	public String getLogType() {
		return logType;
	}

	public String getMd5_key() {
		return md5_key;
	}

	public int getPartner() {
		return partner;
	}

	public String getPayNo() {
		return payNo;
	}

	public String getSdkVersion() {
		return sdkVersion;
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

	public String getUserName() {
		return userName;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDesc(String desc) {
		this.desc = desc;
	}

	public void setLogType(String logType) {
		this.logType = logType;
	}

	public void setMd5_key(String md5_key) {
		this.md5_key = md5_key;
	}

	public void setPayNo(String payNo) {
		this.payNo = payNo;
	}

	public void setSdkVersion(String sdkVersion) {
		this.sdkVersion = sdkVersion;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
