/*
 * Handler for the install dialog's cancel button; it does nothing, so the dialog just closes.
 */
package com.zaltedex.smc.sdk;

import android.content.DialogInterface;

class NoOpClickListener implements DialogInterface.OnClickListener {

	final SmcHelper helper;
	
	NoOpClickListener(SmcHelper smchelper) {
		helper = smchelper;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		
	}

}
