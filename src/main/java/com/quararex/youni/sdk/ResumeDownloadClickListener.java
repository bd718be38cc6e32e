/*
 * Declining the cancel prompt reopens the progress dialog, which the cancel had closed, while the
 * download keeps running in the background.
 */
package com.quararex.youni.sdk;

import android.content.DialogInterface;

class ResumeDownloadClickListener implements DialogInterface.OnClickListener {
	final CancelDownloadListener parentListener;
	
	ResumeDownloadClickListener(CancelDownloadListener parent) {
		this.parentListener = parent;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		parentListener.task.installer.progressDialog.setCancelable(true);
		parentListener.task.installer.progressDialog.setTitle("正在下载：" + "Youni客户端");
		parentListener.task.installer.progressDialog.show();
	}
}
