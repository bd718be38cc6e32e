/*
 * Holds the code, msg and status of a log-switch reply as plain Strings. Nothing here checks or
 * converts them, so a field that is never set stays null.
 */
package com.evredex.rechargesdk.entity;

/**
 * 日志上传开关接口返回结果，status 为 "open" 时开关打开
 */
public class LogStatusResult {

	private String code;
	private String msg;
	private String status;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public String getStatus() {
		return status;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public void setStatus(String status) {
		this.status = status;
	}
}
