/*
 * Supplies the platform name "Android" and the current local time as a 14-digit yyyyMMddHHmmss
 * string.
 */
package com.evredex.rechargesdk.utils;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class PlatformUtils
{
	/**
	 * 时间格式
	 */
	private static String timePattern = "yyyyMMddHHmmss";
	
	/**
	 * 短时间格式
	 */
	private static String shortTimePattern = "HH:mm";

	/**
	 * 当前时间的字符串，为“yyyyMMddHHmmss”（14位）的格式。
	 */
	public static final String currentTimeString()
	{
		Date d = new Date();
		// A new SimpleDateFormat per call means no instance of that non-thread-safe class is
		// shared between threads; it formats in the device's default time zone.
		SimpleDateFormat sdf = new SimpleDateFormat(timePattern);

		return sdf.format(d);
	}

	/**
	 * 平台名称
	 */
	public static final String getPlatformName()
	{
		return "Android";
	}
}
