package com.quararex.youni.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

class PackageAddedReceiver extends BroadcastReceiver {
	final PayClient client;

	PackageAddedReceiver(PayClient client) {
		this.client = client;
	}
	
	@Override
	public void onReceive(Context context, Intent intent) {
		if (TextUtils.equals(intent.getDataString(),
				"package:com.quararex.youni"))
			try {
				if (client.payParams != null) {
					if (client.waitDialog != null) {//dismiss install dialog window if it is showing.
						try {
							client.dismissedForInstall = true;//set the flag to avoid notify caller that the pay operation is cancelled. 
							client.waitDialog.dismiss();
						} catch (Exception e) {
							//ignore
						}
					}
					client.bindPayService(client.payParams);
				}
			} finally {
				if (client.receiverRegistered) {
					client.context.unregisterReceiver(client.packageReceiver);
					client.receiverRegistered = false;
				}
			}
	}
};
