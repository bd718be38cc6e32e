/*
 * Checks an installed package through PackageManager: whether it exists, whether its versionCode
 * reaches a minimum, and whether the MD5 and SHA1 digests of its first signing certificate match
 * expected colon-separated hex strings. The public verify methods chain these checks with &&, so a
 * later check runs only when the earlier ones pass. Each failing check stores its reason in
 * lastResult only if no reason is stored yet, so the field keeps the first failure seen by this
 * helper; nothing here resets it.
 */
package com.quararex.youni.sdk;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.Log;

import java.security.MessageDigest;

/**
 * 辅助APK校验类
 *
 */
public class ApkHelper {
	
	/**
	 * Source of the PackageManager for every lookup, so it must be non-null before any check runs.
	 */
	Context context = null;
	/**
	 * First failure reason recorded by any check; later failures leave it unchanged.
	 */
	AppCheckResult lastResult;
	/**
	 * Failure reasons, each with a message to show the user.
	 */
	public enum AppCheckResult{
		INVALID_CHANNEL("渠道号不正确"),
		INVALID_SIGNATURE("签名不正确"),
		APP_NOT_EXIST("软件尚未安装"),
		APP_VERSION_TOO_LOW("版本过低");
		private String msg;
		AppCheckResult(String msg) {
			this.msg = msg;
		}
		public String getMsg(){
			return this.msg;
		}
	}
	

	public ApkHelper(Context context) {
		super();
		this.context = context;
	}
	
	/**
	 * 校验APK的包名、签名、版本号
	 * @param pkgName	包名
	 * @param md5	检验签名
	 * @param sha1	检验签名
	 * @param versionCode 检验版本号
	 */
	public boolean verifyAppWithVersion(String pkgName,String md5,String sha1,int versionCode){
		// Order is install, then version, then signature; a missing package stops at the first
		// call and records APP_NOT_EXIST.
		return isAppInstalled(pkgName) && checkVersionCode(versionCode,pkgName) && checkSignatures(pkgName, sha1, md5);
	}
	
	public boolean isVersionAtLeast(String pkgName,int versionCode){
		return isAppInstalled(pkgName) && checkVersionCode(versionCode,pkgName);
	}
	
	/**
	 * 校验包名为pkg的apk版本号是否不低于versionCode
	 */
	private boolean checkVersionCode(int versionCode, String pkg)
	{
		boolean result = false;
		try
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo info = pm.getPackageInfo(pkg, 0);
			// Example: minimum 45 with installed versionCode 45 passes, while 44 fails and records
			// APP_VERSION_TOO_LOW if no reason was stored yet.
			if (info.versionCode >= versionCode)
			{
				result = true;
			}
		}
		catch (NameNotFoundException e)
		{
		}
		if (!result && lastResult == null)
			lastResult = AppCheckResult.APP_VERSION_TOO_LOW;
		return result;
	}


	/**
	 *	校验是否安装了指定的APK,包名、签名
	 * @param pkgName	包名
	 * @param md5	校验签名
	 * @param sha1	校验签名
	 */
	public boolean verifyAppSignature(String pkgName,String md5,String sha1){
		return isAppInstalled(pkgName) && checkSignatures(pkgName, sha1, md5);
	}
	
	/**
	 * 判断包名为pkg的apk包是否安装
	 * @param pkg	包名
	 */
	public boolean isAppInstalled(String pkg)
	{
		boolean result = true;
		PackageManager pm = context.getPackageManager();
		long time1 = System.currentTimeMillis();
		Log.d("time1", time1+"");
		try
		{
			// Flags 0 are enough here because only the lookup's success matters;
			// NameNotFoundException means the package is not installed.
			pm.getPackageInfo(pkg, 0);
		}
		catch (NameNotFoundException e)
		{
			e.printStackTrace();
			long time2 = System.currentTimeMillis();
			Log.d("time2", time2+"");
			result = false;
		}
		if (!result && lastResult == null)
			lastResult = AppCheckResult.APP_NOT_EXIST;
		return result;
	}

	/**
	 * 检查包名为pkg的apk的，渠道号是否为channel
	 * @param pkg 包名
	 * @param name	渠道编号对应的Key值
	 * @param channel	检查的渠道号
	 */
	private boolean checkChannel(String pkg, String name, String channel)
	{
		String channelCode = null;
		try
		{
			PackageManager pm = context.getPackageManager();
			ApplicationInfo info = pm.getApplicationInfo(pkg, PackageManager.GET_META_DATA);
			// The channel may be string or integer meta-data: the string is tried first, and when
			// it is empty the integer is read and turned into text. A missing key reads as 0 from
			// getInt, so it becomes "0"; negative values leave no channel.
			channelCode = info.metaData.getString(name);

			if (TextUtils.isEmpty(channelCode))
			{
				int code = info.metaData.getInt(name);
				if (code >= 0)
				{
					channelCode = String.valueOf(code);
				}
			}
		}
		catch (NameNotFoundException e)
		{
			e.printStackTrace();
		}

		// Compared ignoring case; a null channelCode makes the result false.
		boolean result = channel.equalsIgnoreCase(channelCode);
		if (!result && lastResult == null)
			lastResult = AppCheckResult.INVALID_CHANNEL;
		return result;
	}

	/**
	 * 获取签名
	 * @param pkg 包名
	 */
	private byte[] getSignatureBytes(String pkg)
	{
		Signature s = null;
		try
		{
			PackageManager pm = context.getPackageManager();
			PackageInfo pi = pm.getPackageInfo(pkg
					, PackageManager.GET_SIGNATURES);
			// Only the first signature is used for the digests.
			s = pi.signatures[0];
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		return s.toByteArray();
	}

	/**
	 * 校验签名
	 * @param pkg 包名
	 * @param sha1	标准sha1
	 * @param md5	标准md5
	 */
	private boolean checkSignatures(String pkg, String sha1, String md5)
	{
		String currentSHA1 = null;
		String currentMD5 = null;
		try
		{
			// Each digest fetches the signature bytes separately; any exception leaves the current
			// value null, so the comparison below fails.
			currentMD5 = computeDigest(getSignatureBytes(pkg), "MD5");
			currentSHA1 = computeDigest(getSignatureBytes(pkg), "SHA1");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}

		// Both digests must match. md5 and sha1 are the receivers, so they must not be null.
		boolean result = md5.equalsIgnoreCase(currentMD5) && sha1.equalsIgnoreCase(currentSHA1);
		if (!result && lastResult == null)
			lastResult = AppCheckResult.INVALID_SIGNATURE;
		return result;
	}

	
	/**
	 * Hashes the bytes and writes each digest byte as two lowercase hex digits joined by colons.
	 * For example, bytes 0x0A and 0xFF become "0a:ff". MD5 gives 16 pairs and SHA1 gives 20.
	 */
	private String computeDigest(byte [] b, String algorithm) throws Exception
	{
		MessageDigest md = MessageDigest.getInstance(algorithm);
		md.update(b);
		b = md.digest();

		String result = "";
		for (int i = 0; i < b.length; i++)
		{
			if (0 != i)
				result += ':';
			// The mask maps the signed byte to 0..255, so a byte such as -1 gives "ff" instead of
			// a sign-extended value.
			int u = b[i] & 255;
			String h = Integer.toHexString(u);
			// Pads a single hex digit, so 0x0A becomes "0a" and not "a".
			if (1 == h.length())
				result += '0';
			result += h;
		}
		return result;
	}
}
