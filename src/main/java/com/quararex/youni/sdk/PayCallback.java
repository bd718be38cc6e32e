/*
 * Receives the payment result from the remote service and forwards it to the caller's handler
 * under its messageWhat, then ends the binding.
 */
package com.quararex.youni.sdk;

import android.os.Message;
import android.os.RemoteException;
import android.util.Log;

class PayCallback extends IBizCallback.BizCallbackStub {
	final PayClient client;
	
	PayCallback(PayClient client) {
		this.client = client;
	}
	
	/**
	 * 支付服务返回结果
	 */
	@Override
	public void onResult(String resultDataJson) throws RemoteException {
		Log.d("pay", "onComplete");
		Message msg = new Message();
		msg.what = client.messageWhat;
		msg.obj = resultDataJson;
		client.handler.sendMessage(msg);
		// Cleared before unbinding so a later disconnect callback does not report the client as
		// exited.
		client.binding = false;
		client.context.getApplicationContext().unbindService(client.serviceConnection);
		client.payService.setToken(client.payId);
	}
}
