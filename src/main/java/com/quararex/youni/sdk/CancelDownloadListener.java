/*
 * Asks the user to confirm when the download progress dialog is cancelled. Confirming stops the
 * download loop, and declining shows the progress dialog again.
 */
package com.quararex.youni.sdk;

import android.app.AlertDialog;
import android.content.DialogInterface;

class CancelDownloadListener implements DialogInterface.OnCancelListener {
	final YouniInstaller.DownloadTask task;

	CancelDownloadListener(YouniInstaller.DownloadTask task) {
		this.task = task;
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		// Built on the installer's current context, which getInstance may have replaced.
		AlertDialog.Builder builder = new AlertDialog.Builder(task.installer.context);
		builder.setTitle("提示");
		builder.setMessage("确认取消下载Youni客户端吗？");
		builder.setPositiveButton("确认", new ConfirmCancelClickListener(this));
		builder.setNegativeButton("取消", new ResumeDownloadClickListener(this));
		builder.show();
	}
}
