/*
 * Responds to the download progress dialog being cancelled by asking the user to confirm; the two
 * buttons get listeners that reach the helper through this object's task.
 */
package com.zaltedex.smc.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;

class DownloadCancelListener implements android.content.DialogInterface.OnCancelListener {

	final SmcHelper.DownloadTask task;
	
	DownloadCancelListener(SmcHelper.DownloadTask downloadtask) {
		task = downloadtask;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Built on the helper's current context, which getInstance may have replaced since the
		// download started.
		AlertDialog.Builder confirmCancel = new AlertDialog.Builder(task.getHelper().context);
		confirmCancel.setTitle("提示");
		confirmCancel.setMessage("确认取消下载安装包吗？");
		confirmCancel.setPositiveButton("确认", new CancelConfirmListener(this));
		confirmCancel.setNegativeButton("取消", new CancelDeclineListener(this));
		confirmCancel.show();
	}

}
