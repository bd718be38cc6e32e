/*
 * Runs one recharge attempt on whichever thread executes run() and reports the outcome through the
 * Handler, so the receiver sees it on that Handler's own looper thread. One Result is built in the
 * constructor and filled in during run(). Success and failure use the same Message what, so the
 * receiver can tell them apart only by the Result code. helper.isPaying is reset once
 * startRecharge returns normally, and a 200 ms pause follows before the code is turned into text.
 */
package com.evredex.rechargesdk.utils;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.evredex.rechargesdk.entity.Result;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;
import com.evredex.rechargesdk.payment.RechargeContext;

/**
 * Runs helper.startRecharge, turns the returned code into a localized message and sends it to handler as a
 * Result with what = messageWhat.
 */
final class PayResultTask implements Runnable {

	final SWRechargeHelper helper;
	final SWCallbackListener listener;
	final Activity activity;
	final int messageWhat;
	final Handler handler;
	/**
	 * Created once per task, so running the same task again changes this object and sends it a
	 * second time.
	 */
	Result result;
	
	PayResultTask(SWRechargeHelper helper, SWCallbackListener listener, Activity activity, int messageWhat, Handler handler){
		
		this.helper = helper;
		this.listener = listener;
		this.activity = activity;
		this.messageWhat = messageWhat;
		this.handler = handler;
		result = new Result();
		
	}
	
	public final void run(){
		try {
			int code = helper.startRecharge(activity, listener);
			// Logs the code as four uppercase hex digits; for example, 4112 becomes 0x1010 and
			// 4096 becomes 0x1000.
			CommonUtils.log(Log.ERROR, "支付结果：" + String.format("0x%04X", code));
			// Cleared as soon as startRecharge() returns, before the delay and before any message is sent.
			helper.isPaying = false;
			// An interrupt during this sleep throws InterruptedException, which goes down the same
			// catch path.
			Thread.sleep(200);
			
			this.result.setCode(code);
			
			int resId;
			RechargeContext rechargeContext = RechargeContext.getInstance(activity);
			// Picks a string resource by name for each code. The default label sits in the middle
			// of the switch but still catches only codes without their own case; for example, 4103
			// maps to sw_result_pay_unknown.
			switch (code) {
			case 0:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_success", "string", rechargeContext.getContext().getPackageName());
				break;		
			case 4112:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_cancel", "string", rechargeContext.getContext().getPackageName());
				break;		
			case 4097:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_failure", "string", rechargeContext.getContext().getPackageName());
				break;
			case 4098:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_processing", "string", rechargeContext.getContext().getPackageName());
				break;
			default:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_unknown", "string", rechargeContext.getContext().getPackageName());
				break;
			case 4096:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_network_error", "string", rechargeContext.getContext().getPackageName());
				break;
			case 4099:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_sign_error", "string", rechargeContext.getContext().getPackageName());
				break;
			case 4100:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_parameter_error", "string", rechargeContext.getContext().getPackageName());
				break;	
			case 4101:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_internal_error", "string", rechargeContext.getContext().getPackageName());
				break;		
			case 4102:
				resId = rechargeContext.getContext().getResources().getIdentifier("sw_result_pay_calling_error", "string", rechargeContext.getContext().getPackageName());
				break;			
			}

			// getIdentifier returns 0 when the named string is missing, and getString(0) then
			// throws, which sends control to the catch block with code 4102.
			this.result.setMsg(rechargeContext.getContext().getResources().getString(resId));
			
			Message message = new Message();
			message.what = messageWhat;
			message.obj = this.result;
			handler.sendMessage(message);
			
		} catch (Exception e){
			// Any exception overwrites a code already set with 4102 and a fixed message.
			e.printStackTrace();
			
			result.setCode(4102);
			result.setMsg("调用失败");
			Message message = new Message();
			message.what = messageWhat;
			message.obj = result;
			handler.sendMessage(message);
		}
	}
}
