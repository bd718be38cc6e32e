/*
 * Negative button of the install prompt; the click adds nothing to the dialog's default dismissal,
 * so no install starts.
 */
package com.quararex.youni.sdk;

import android.content.DialogInterface;

class InstallCancelClickListener implements DialogInterface.OnClickListener {
	final YouniInstaller installer;
	
	InstallCancelClickListener(YouniInstaller installer) {
		this.installer = installer;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		//do nothing
	}
}
