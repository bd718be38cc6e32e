/*
 * Looks up an installed app's versionName by package name, scanning every entry from
 * PackageManager.getInstalledPackages in turn; it returns null when the arguments are missing or
 * no package matches.
 */
package com.evredex.rechargesdk.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.List;

/**
 * 应用包工具
 */
public final class PackageUtils
{
	
	/**
	 * 检查指定App是否已经安装，返回其版本名，未安装返回null
	 */
	public static String getInstalledVersionName(Context context, String packageName)
	{
		String versionName = null;
		// A null context or a null or empty package name logs a warning and returns null without
		// querying PackageManager.
		if (null == context || TextUtils.isEmpty(packageName))
		{
			Logger.warn("checkAppInstalled：the param is null");
			return versionName;
		}

		// 检查current context 是否有 此app
		PackageManager packageManager = context.getPackageManager();

		List<PackageInfo> packages = packageManager.getInstalledPackages(0);

		for (PackageInfo pinfo : packages)
		{
			// Package names must match exactly, including case; the first match ends the scan.
			if (pinfo.packageName.equals(packageName))
			{
				Logger.info("packageName:" + pinfo.packageName);
				Logger.info("versionName:" + pinfo.versionName);
				versionName = pinfo.versionName;
				break;
			}
		}
		return versionName;
	}
}
