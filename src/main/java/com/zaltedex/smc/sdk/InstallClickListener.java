/*
 * Install button handler: opens the APK that downloadApk saved in the cache directory with a VIEW
 * intent typed as an Android package, so the system installer handles it.
 */
package com.zaltedex.smc.sdk;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

class InstallClickListener implements DialogInterface.OnClickListener {

	final SmcHelper helper;

	InstallClickListener(SmcHelper smchelper) {
		helper = smchelper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		final File outFile = new File(helper.context.getCacheDir(),
				"temp.apk");
		final Intent intent = new Intent("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(outFile),
				"application/vnd.android.package-archive");
		// NEW_TASK is required when an Activity is started from a context that may not itself be
		// an Activity.
		intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		helper.context.startActivity(intent);
	}

}
