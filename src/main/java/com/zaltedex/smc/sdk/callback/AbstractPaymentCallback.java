/*
 * Parses each raw result string into a JSON object inside onResult and then passes the raw string
 * on to the subclass's onResponse. The status and message accessors read that stored object
 * afterwards, so they always reflect the most recent onResult call.
 */
package com.zaltedex.smc.sdk.callback;

import com.zaltedex.smc.sdk.common.enums.TransStatus;
import com.zaltedex.smc.sdk.log.Logger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractPaymentCallback extends PaymentCallback {
	
	private static final String TAG = "AbstractPaymentCallback";
	private JSONObject json = new JSONObject();

	@Override
	public void onResult(String result) {
		try{
			try{
				json = new JSONObject(result);
			}catch (Exception e) {
				Logger.error(TAG, e);
				// When the result is not valid JSON or is null, the stored object becomes empty,
				// so getStatus returns null, isSuccess returns false and isFailed returns true.
				json = new JSONObject();
			}
			// Runs only after the JSON has been stored, so onResponse implementations can already
			// call isSuccess and getMessage.
			onResponse(result);
		}catch (Exception e) {
			Logger.error(TAG, e);
		}
	}
	
	/**
	 * 返回当前结果交易是否成功
	 * @return 返回当前结果交易是否成功
	 */
	public boolean isSuccess(){
		TransStatus status = getStatus();
    	return status!=null?status.isSuccess():false;
    }
	
	/**
	 * 返回当前结果交易是否失败
	 * @return 返回当前结果交易是否失败
	 */
	public boolean isFailed(){
		TransStatus status = getStatus();
    	// A missing status counts as a failure, so for an empty result isFailed is true while
    	// isSuccess is false.
    	return status!=null?status.isFailed():true;
    }
    
	/**
	 * 得到交易状态
	 * @return 返回交易状态
	 */
	public TransStatus getStatus() {
		TransStatus status=null;
		try {
			// In org.json, get throws JSONException for an absent key; the catch below then leaves
			// the status null.
			if(json.get("transStatus")!= null) {
				status = TransStatus.getByCode(json.getString("transStatus"));
			}
		} catch (JSONException e) {
			// 解析异常
		}
		return status;
    }
	
	/**
	 * @return 返回交易的处理结果
	 */
	public String getMessage(){
		String msg = null;
		try {
			msg = json.getString("msg");
		} catch (Exception e) {
			Logger.error(TAG, e);
			// When "msg" is absent, the caller receives "error:" followed by the exception text
			// instead of null.
			msg = "error:" + e.getMessage();
		}
		return msg;
	}
	
	protected abstract void onResponse(String result);
}
