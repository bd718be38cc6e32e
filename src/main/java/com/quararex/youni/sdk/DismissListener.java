/*
 * Click handler that closes the dialog it was built with. It is wired to the dialog's back label.
 */
package com.quararex.youni.sdk;

import android.view.View;

class DismissListener implements View.OnClickListener
	{
		final InstallDialog dialog;

		DismissListener(InstallDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View v)
		{
			dialog.dismiss();
		}
	}
