/*
 * When the user confirms cancelling, sets the helper's downloadCancelled flag, so downloadApk
 * returns RESULT_CANCELLED at its next chunk.
 */
package com.zaltedex.smc.sdk;

import android.content.DialogInterface;

class CancelConfirmListener implements DialogInterface.OnClickListener {

	final DownloadCancelListener parent;

	CancelConfirmListener(DownloadCancelListener downloadcancellistener) {
		parent = downloadcancellistener;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		parent.task.getHelper().downloadCancelled = true;
	}

}
