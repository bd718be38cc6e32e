/*
 * Checks whether the pay app is installed and, if it is not, downloads its APK into the cache
 * directory behind a progress dialog, then prompts to install it. A single shared instance holds
 * the context, the progress dialog and the cancelled flag. DownloadTask runs downloadApk on a
 * background thread, while the cancel and resume listeners act on these fields from the main
 * thread. The download result code picks the follow-up dialog or toast.
 */
package com.quararex.youni.sdk;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

public class YouniInstaller {
	Context context;

	public static final String YOUNI_PACKAGE = "com.quararex.youni";
	public static final String YOUNI_CERT_MD5 = "51:22:6E:21:C8:75:02:DC:60:EB:73:3D:DD:97:82:27";
	public static final String YOUNI_CERT_SHA1 = "B7:D9:C6:68:BF:03:06:68:7D:75:E5:C0:55:87:EA:80:18:82:A1:71";
	public static final String DOWNLOAD_URL = "https://downloads.example/download/android?net=web&from=sdp_sdk";

	private static YouniInstaller instance;
	private static Integer lock = 0;

	ProgressDialog progressDialog = null;
	boolean cancelled;
	private static final int RESULT_OK = 0;
	private static final int RESULT_CANCELLED = 1;
	private static final int RESULT_FAILED = -1;

	private static final String APK_TEMP_FILE_NAME = YOUNI_PACKAGE + "_tmp.apk";
	private YouniInstaller(Context context) {
		this.context = context;
	}

	/**
	 * Lazily creates the single instance under lock; every later call replaces its context with
	 * the given one, so dialogs use the most recent caller's context.
	 */
	public static YouniInstaller getInstance(Context context) {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new YouniInstaller(context);
				}
			}
		}
		else {
			synchronized(lock) {
				instance.context = context;
			}
		}
		return instance;
	}

	/**
	 * @param versionOnly whether to check only the package version (without the signature)
	 * @return true if youni is installed and its version code is at least 122
	 */
	public boolean isInstalled(boolean versionOnly) {
		if (versionOnly) {
			// Version check only, with a minimum version code of 122; the other branch also passes
			// the certificate fingerprints.
			return new ApkHelper(context).isVersionAtLeast(YOUNI_PACKAGE, 122);
		}
		else {
			return new ApkHelper(context).verifyAppWithVersion(YOUNI_PACKAGE, YOUNI_CERT_MD5, YOUNI_CERT_SHA1, 122);
		}
	}

	public void startDownload() {
		new DownloadTask().execute(new String[]{DOWNLOAD_URL});
	}

	/**
	 * Download youni apk from youni web site to system cache directory
	 * @param url the url apk point to
	 * @return 0: success; 1: user canceled; -1: other exception occurred
	 * @throws IOException
	 */
	private int downloadApk(String url)	throws IOException {
		// Reset for each download so that a cancel confirmed during an earlier download does not
		// stop this one.
		cancelled = false;
		URL u = new URL(url);
		URLConnection urlCon = u.openConnection();
		if (urlCon == null) {
			throw new IOException();
		}
		int length = urlCon.getContentLength();
		// getContentLength returns -1 when the server sends no length, and that value then becomes
		// the progress maximum.
		progressDialog.setMax(length);
		byte buffer[] = new byte[1024];//for every downloading
		InputStream inputstream = urlCon.getInputStream();

		File localFile = new File(context.getCacheDir(), YouniInstaller.APK_TEMP_FILE_NAME);
		if(!localFile.exists()) {
			localFile.createNewFile();
		}
		Runtime.getRuntime().exec("chmod 644 " + localFile.getAbsolutePath());
		OutputStream outputstream = new FileOutputStream(localFile);
		int offset = 0;
		try {
			// Stops when read returns -1 at the end of the stream. For a 3000-byte body, reads of
			// 1024, 1024 and 952 bytes move the progress to 1024, 2048 and 3000.
			for (int count = 0; (count = inputstream.read(buffer, 0, buffer.length)) > 0;) {
				// The flag is checked only after a read returns, so a cancel takes effect at the
				// next chunk.
				if (cancelled) {
					return RESULT_CANCELLED;
				}
				outputstream.write(buffer, 0, count);
				offset += count;
				progressDialog.setProgress(offset);
			}
			outputstream.flush();
			return RESULT_OK;
		} catch (Exception e) {
			return RESULT_FAILED;
		}
		finally {
			inputstream.close();
			outputstream.close();
		}
	}

	private void dismissProgress() {
		try {
			if (progressDialog != null) {
				progressDialog.dismiss();
				// Nulled so that later calls do nothing.
				progressDialog = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	private void showInstallDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("安装提示");
		builder.setMessage("点击确定，立即安装！");
		builder.setPositiveButton("确定", new InstallConfirmClickListener(this));
		builder.setNegativeButton("取消", new InstallCancelClickListener(this));
		builder.show();
	}

	private void showDownloadFailedDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle("提示");
		builder.setMessage("下载Youni失败,请检查手机联网状态是否良好");
		builder.setPositiveButton("关闭", null);
		builder.show();
	}

	@SuppressWarnings("rawtypes")
	class DownloadTask extends AsyncTask {
		final YouniInstaller installer = YouniInstaller.this;

		@Override
		protected Object doInBackground(Object... params) {
			return download((String[])params);
		}

		@Override
		protected void onPostExecute(Object result) {
			onDownloadResult((Integer)result);
		}

		@Override
		protected void onProgressUpdate(Object... values) {
			onDownloadProgress((Integer[])values);
		}

		@Override
		protected void onPreExecute() {
			// Created here on the main thread before doInBackground starts, so downloadApk can set
			// its maximum.
			progressDialog = new ProgressDialog(context);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
			progressDialog.setOnCancelListener(new CancelDownloadListener(this));
			progressDialog.setCancelable(true);
			progressDialog.setTitle("正在下载：" + "Youni客户端");
			progressDialog.show();
		}

		protected Integer download(String... params) {
			Integer result = RESULT_OK;
			try {
				result = downloadApk(params[0]);
			} catch (Exception e) {
				e.printStackTrace();
				result = RESULT_FAILED;
			}
			return result;
		}

		protected void onDownloadResult(Integer downloadResult) {
			// Runs on the main thread after download finishes; the progress dialog is closed
			// before any follow-up is shown.
			dismissProgress();
			switch (downloadResult) {
			case RESULT_OK:
				showInstallDialog();
				break;
			case RESULT_CANCELLED:
				Toast.makeText(context, "下载已取消", Toast.LENGTH_SHORT).show();
				break;
			default:
				showDownloadFailedDialog();
				break;
			}
		}

		protected void onDownloadProgress(Integer... progress) {
			progressDialog.setProgress(progress[0]);
		}
	}
}
