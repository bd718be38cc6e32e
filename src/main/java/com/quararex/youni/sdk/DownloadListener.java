/*
 * Click handler that starts a download through YouniInstaller, found by the dialog's context. It
 * is wired to the download button.
 */
package com.quararex.youni.sdk;

import android.view.View;

class DownloadListener implements View.OnClickListener
	{
		final InstallDialog dialog;

		DownloadListener(InstallDialog dialog)
		{
			this.dialog = dialog;
		}

		public void onClick(View v)
		{
			YouniInstaller.getInstance(dialog.getContext()).startDownload();
		}
	}
