/*
 * Plain holder of an int code and a msg String.
 */
package com.evredex.rechargesdk.entity;

/**
 * 支付结果：code 为 0 表示成功，其余见 SWRechargeHelper 的结果码；msg 为对应的提示文字
 */
public class Result {

	private int code;
	private String msg;

	public int getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(int code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	@Override
	public String toString() {
		// Example: code 0 with msg "ok" prints as {code=0;msg=ok}, and a null msg prints as
		// msg=null.
		return "{code=" + code + ";msg=" + msg + "}";
	}
}
