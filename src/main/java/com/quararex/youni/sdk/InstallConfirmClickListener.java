/*
 * Handles a dialog's confirm button by asking the system to open the APK in the context's cache
 * directory with the package-installer MIME type.
 */
package com.quararex.youni.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class InstallConfirmClickListener implements DialogInterface.OnClickListener {
	final YouniInstaller installer;

	InstallConfirmClickListener(YouniInstaller installer) {
		this.installer = installer;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		File apkFile = new File(installer.context.getCacheDir(), YouniInstaller.YOUNI_PACKAGE + "_tmp.apk");
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		// Needed when the context is not an Activity, because starting an activity from such a
		// context requires a new task.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		installer.context.startActivity(intent);
	}
}
