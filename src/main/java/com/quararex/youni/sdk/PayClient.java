/*
 * Entry point for starting a payment: it either binds the installed pay app's service directly, or
 * shows an install dialog and waits for the package to be added. The listener, callback and
 * receiver objects all share this instance's fields. The binding and receiverRegistered fields act
 * as guards against duplicate binds and duplicate receiver registrations.
 */
package com.quararex.youni.sdk;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Handler;

/**
 * 支付客户端
 * 
 */
public class PayClient {
	IYouniPayApi payService = null;
	boolean binding;
	boolean receiverRegistered;
	Context context;
	Handler handler;
	long payId;
	/**
	 * Guards the payService handoff between the connection callback and PayCallThread.
	 */
	final Object serviceLock = new Object();
	boolean serviceDisconnected;
	InstallDialog waitDialog;
	/**
	 * Set by the package receiver so that dismissing the install dialog is not reported as a user
	 * cancel.
	 */
	boolean dismissedForInstall;
	int messageWhat;
	String payParams;
	private boolean checkInstalled = true;
	
	ServiceConnection serviceConnection = new PayServiceConnection(this);
	IBizCallback payCallback = new PayCallback(this);
	BroadcastReceiver packageReceiver = new PackageAddedReceiver(this);

	public PayClient(Context context) {
		this.context = context;
	}

	/**
	 * @param payParams json格式的支付参数
	 * @param messageWhat 消息标识码
	 * @param handler handler，用来处理支付结果的消息
	 * 支付结果消息的消息码为messageWhat，msg.obj为json格式的返回结果
	 */
	public void startPay(String payParams, int messageWhat, Handler handler) {
		this.messageWhat = messageWhat;
		this.handler = handler;
		this.payParams = payParams;

		// With checkInstalled left at its default of true, only the version is checked, not the
		// signature.
		if (YouniInstaller.getInstance(context).isInstalled(checkInstalled)) {
			bindPayService(this.payParams);
		}
		else {//youni not installed, then show fast install window
			if (!receiverRegistered) {
				IntentFilter packageFilter = new IntentFilter(Intent.ACTION_PACKAGE_ADDED);
				packageFilter.addDataScheme("package");
				context.registerReceiver(packageReceiver, packageFilter);
				receiverRegistered = true;
			}
			waitDialog = new InstallDialog(context);
			waitDialog.setOnDismissListener(new PayDismissListener(this, messageWhat, handler));
			waitDialog.show();
		}
	}

	public void bindPayService(String payParams) {
		// Ignored while a bind is in progress; binding is cleared when a result, a failure or a
		// disconnect ends it.
		if (!binding) {
			binding = true;
			Intent payServiceIntent = new Intent();
			payServiceIntent.setClassName("com.quararex.youni", "com.quararex.youni.sdk.PayService");
			context.getApplicationContext().bindService(payServiceIntent, serviceConnection,
					Context.BIND_AUTO_CREATE);
			new PayCallThread(this, payParams).start();
		}
	}
	
	public void setCheckInstalled(boolean checkInstalled) {
		this.checkInstalled = checkInstalled;
	}
}
