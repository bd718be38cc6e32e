package com.zaltedex.smc.sdk.pay.gateway;

import com.zaltedex.smc.sdk.common.SmcConfig;
import com.zaltedex.smc.sdk.log.Logger;

import org.json.JSONObject;

/**
 * 错误结果生成类
 * 
 */
public class ErrorResultBuilder {

	/**
	 * 生成错误的json对象
	 * 
	 * @param msg
	 *            错误信息
	 * @return JSONObject 表示的错误json对象
	 * @see #errorString(String)
	 */
	protected JSONObject errorJson(String msg) {
		JSONObject json;
		try {
			json = new JSONObject();
			json.put(SmcConfig.KEY_ORDER_NO, "");
			json.put(SmcConfig.KEY_TRANS_STATUS, "02");
			json.put(SmcConfig.KEY_MSG, msg);
		} catch (Exception ex) {
			ex.printStackTrace();
			Logger.logException("errorCallBackJson", ex);
			json = new JSONObject();
		}
		return json;
	}

	/**
	 * 生成错误的字符串形式json对象
	 * 
	 * @param msg
	 *            错误信息
	 * @return String 表示的错误json对象
	 * @see #errorJson(String)
	 */
	protected String errorString(String msg) {
		return this.errorJson(msg).toString();
	}

}
