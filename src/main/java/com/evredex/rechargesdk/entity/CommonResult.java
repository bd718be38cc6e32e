/*
 * Holds the code and msg of a log-upload reply, each a String set through its own setter, with no
 * logic.
 */
package com.evredex.rechargesdk.entity;

/**
 * 日志上传接口返回结果：<result code="0" msg=""/>
 */
public class CommonResult {

	private String code;
	private String msg;

	public String getCode() {
		return code;
	}

	public String getMsg() {
		return msg;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}
}
