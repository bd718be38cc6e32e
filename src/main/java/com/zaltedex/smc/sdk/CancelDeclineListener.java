/*
 * When the user declines cancelling, clears the cancel flag and shows the progress dialog again,
 * still cancelable, so the download continues and can be cancelled again.
 */
package com.zaltedex.smc.sdk;

import android.content.DialogInterface;

class CancelDeclineListener implements DialogInterface.OnClickListener {

	final DownloadCancelListener parent;

	CancelDeclineListener(DownloadCancelListener downloadcancellistener) {
		parent = downloadcancellistener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.task.getHelper().downloadCancelled = false;
		parent.task.getHelper().progressDialog.setCancelable(true);
		parent.task.getHelper().progressDialog.setTitle("下载安装包");
		parent.task.getHelper().progressDialog.show();
	}

}
