/*
 * Confirms the cancel by raising the installer flag that downloadApk checks after each read, which
 * ends the download with the cancelled result.
 */
package com.quararex.youni.sdk;

import android.content.DialogInterface;

class ConfirmCancelClickListener implements DialogInterface.OnClickListener {
	final CancelDownloadListener parentListener;
	ConfirmCancelClickListener(CancelDownloadListener parent) {
		this.parentListener = parent;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parentListener.task.installer.cancelled = true;
	}
}
