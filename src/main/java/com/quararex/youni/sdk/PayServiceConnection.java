/*
 * Hands the bound service to the waiting PayCallThread and reports an unexpected disconnect to the
 * caller.
 */
package com.quararex.youni.sdk;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.Message;

class PayServiceConnection implements ServiceConnection {
	final PayClient client;
	
	PayServiceConnection(PayClient client) {
		this.client = client;
	}
	
	/**
	 * 支付服务连接成功
	 */
	@Override
	public void onServiceConnected(ComponentName name, IBinder service) {
		synchronized (client.serviceLock) {
			client.payService = IYouniPayApi.YouniPayApiStub.asInterface(service);
			// Wakes PayCallThread from its 30-second wait.
			client.serviceLock.notify();
		}
	}

	@Override
	public void onServiceDisconnected(ComponentName name) {
		client.payService = null;
		client.serviceDisconnected = true;
		// Reported only while a payment is still pending; PayCallback clears binding first, so a
		// normal finish stays silent.
		if (client.binding) {
			Message msg = new Message();
			msg.what = client.messageWhat;
			msg.obj = "{\"transStatus\":\"00\",\"msg\":\"有你客户端已退出\"}";
			client.handler.sendMessage(msg);
			client.binding = false;
		}
	}
}
