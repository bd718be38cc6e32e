/*
 * Entry point for apps using the SDK. pay validates the recharge data, writes the key, partner and
 * user name to Constants, stores the data in the RechargeContext and starts a PayResultTask on a
 * new thread; isPaying refuses further pay calls on the same helper once one has started.
 * startRecharge opens RechargeActivity from the Activity saved by pay, so pay must have run first
 * on this instance.
 */
package com.evredex.rechargesdk.utils;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.entity.RechargeData;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;
import com.evredex.rechargesdk.payment.RechargeContext;

/**
 * 安卓SDK接入调用的类
 */
public class SWRechargeHelper {

	/**
	 * 启动充值界面并返回请求码
	 */
	public final int startRecharge(Activity activity, SWCallbackListener callbackListener) {
		// This context, taken from the passed activity, is the one whose mode is returned after
		// await().
		RechargeContext rechargeContext = RechargeContext.getInstance(activity);
		try {
			// 使用 pay() 中保存的 Activity 启动充值界面
			Intent intent = new Intent();
			intent.setClass(currentActivity, RechargeActivity.class);
			// The listener goes into a static field on RechargeActivity, so it is shared across
			// launches and the latest call replaces it.
			RechargeActivity.callbackListener = callbackListener;
			currentActivity.startActivity(intent);
			// Passing 0, 0 turns off the transition animation for this launch.
			activity.overridePendingTransition(0, 0);
		} catch (Exception e) {
			e.printStackTrace();
			// A launch failure returns 4102 without waiting.
			return 4102;
		}

		// await() runs only after the activity launched without an exception.
		RechargeContext.getInstance(activity).await();
		return rechargeContext.getMode();
	}

	Integer pendingCode = 0;

	// 如果sdk正在用，则不处理新的支付请求
	boolean isPaying = false;

	/**
	 * Set by pay and read by startRecharge; null until pay has started a recharge.
	 */
	Activity currentActivity = null;

	/**
	 * 调用此方法进行充值
	 * 
	 * @param data
	 *            //RechargeData 充值类
	 * @param handler
	 *            //Handler 交给支付任务的Handler
	 * @param what
	 *            //handler消息的what字段
	 * @param activity
	 *            //当前Activity
	 * @param callbackListener
	 *            //支付回调监听
	 * @return：false数据异常或正在支付中，true标志启动成功
	 */

	public boolean pay(RechargeData data, Handler handler, int what, Activity activity, SWCallbackListener callbackListener) {
		// Checks run in order and stop at the first failure, which shows a long Toast and returns
		// false: null data, null partner, empty md5Key, money not above 0 or with more than two
		// decimals, empty userName, empty goodName, null listener.
		boolean isValid = false;
		boolean isStart = false;

		if (data == null) {
			Toast.makeText(activity, "数据不能为空", Toast.LENGTH_LONG).show();
		}
		else if (data.getPartner() == null) {
			Toast.makeText(activity, "partner不能为空", Toast.LENGTH_LONG).show();
		}
		else if (TextUtils.isEmpty(data.getMd5Key())) {
			Toast.makeText(activity, "md5Key不能为空", Toast.LENGTH_LONG).show();
		}
		else if (Double.compare(data.getMoney(), 0) <= 0 || !hasValidDecimals(data.getMoney())) {
			Toast.makeText(activity, "money不合法", Toast.LENGTH_LONG).show();
		}
		else if (TextUtils.isEmpty(data.getUserName())) {
			Toast.makeText(activity, "userName不能为空", Toast.LENGTH_LONG).show();
		}
		else if (TextUtils.isEmpty(data.getGoodName())) {
			Toast.makeText(activity, "goodName不能为空", Toast.LENGTH_LONG).show();
		}
		else if (callbackListener == null) {
			Toast.makeText(activity, "SWCallbackListener不能为空", Toast.LENGTH_LONG).show();
		}
		else
			isValid = true;
		if (isValid) {
			// These Constants are written whenever the data is valid, before isPaying is checked.
			Constants.MD5_CP = data.getMd5Key();
			Constants.PARTNER_CP = data.getPartner();
			// 如果正在充值，新的请求无效
			if (isPaying)
				CommonUtils.log(Log.ERROR, "正在支付中，新的请求无效");
			else {
				Constants.userName = data.getUserName();
				// isPaying is set before the task thread starts, so a second pay call on this
				// helper is refused.
				isPaying = true;
				this.currentActivity = activity;
				RechargeContext.getInstance(this.currentActivity).setRechargeData(data);
				// The helper itself is passed to PayResultTask together with the listener,
				// activity, what and handler.
				new Thread(new PayResultTask(this, callbackListener, activity, what, handler)).start();
				isStart = true;
			}
		}
		// true only when the data is valid and no payment was already in progress.
		return isStart;
	}

	// 金额最多允许两位小数
	private static boolean hasValidDecimals(double money) {
		// Works on the decimal text of the double: 12.5 prints as "12.5", splits into "12" and "5"
		// and is accepted; 12.345 has a three-digit fraction and is rejected; 100 prints as
		// "100.0" and passes.
		String[] parts = String.valueOf(money).split("\\.");
		return !(parts.length > 1 && parts[1].length() > 2);
	}

}
