package com.quararex.youni.sdk;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;

class PayDismissListener implements DialogInterface.OnDismissListener {
	final PayClient client;
	private final int messageWhat;
	private final Handler handler;
	
	PayDismissListener(PayClient client, int messageWhat, Handler handler) {
		this.client = client;
		this.messageWhat = messageWhat;
		this.handler = handler;
	}
	
	@Override
	public void onDismiss(DialogInterface dialog) {//when user cancel the install progress, this message will be received
		if (client.receiverRegistered) {
			client.context.unregisterReceiver(client.packageReceiver);
			client.receiverRegistered = false;
		}
		if (!client.dismissedForInstall) {//not dismissed after install, notify the caller that the pay operation is cancelled.
			Message msg = new Message();
			msg.what = messageWhat;
			msg.obj = "{\"transStatus\":\"00\",\"msg\":\"用户已取消\"}";
			handler.sendMessage(msg);
		}
	}
}
