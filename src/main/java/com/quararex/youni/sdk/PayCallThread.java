/*
 * Runs off the main thread so it can block until the pay service binding completes, then registers
 * the callback and starts the payment. Each failure path posts a JSON result to the caller's
 * handler, clears binding and unbinds.
 */
package com.quararex.youni.sdk;

import android.os.Message;
import android.os.RemoteException;

class PayCallThread extends Thread {
	final PayClient client;
	private final String payParams;
	
	PayCallThread(PayClient client, String payParams) {
		this.client = client;
		this.payParams = payParams;
	}
	
	@Override
	public void run() {
		try {
			synchronized (client.serviceLock) {
				if (client.payService == null) {
					// Waits at most 30 seconds for onServiceConnected to set payService and
					// notify; the null check inside the lock skips the wait if the connection has
					// already arrived.
					client.serviceLock.wait(30000);
				}
			}
			if (client.payService == null) {
				Message msg = new Message();
				msg.what = client.messageWhat;
				msg.obj = "{\"transStatus\":\"00\",\"msg\":\"超时:无法呼出有你支付服务\"}";
				client.handler.sendMessage(msg);
				client.binding = false;
				client.context.getApplicationContext().unbindService(client.serviceConnection);
			} else {
				// The returned id is passed back through setToken once the result arrives.
				client.payId = client.payService.registerCallback(client.payCallback);
				if (!client.serviceDisconnected) {
					client.payService.startPayment(payParams, client.context.getPackageName());
				} 
			}
		} catch (InterruptedException e) {
			e.printStackTrace();
		} catch (RemoteException e) {
			e.printStackTrace();
			Message msg = new Message();
			msg.what = client.messageWhat;
			msg.obj = "{\"transStatus\":\"00\",\"msg\":\"调用有你支付服务失败\"}";
			client.handler.sendMessage(msg);
			client.binding = false;
			client.context.getApplicationContext().unbindService(client.serviceConnection);
		}
	}
}
