/*
 * Static wrappers over android.util.Log: log writes at info level, the three error methods write
 * at error level with the stack trace, and debug writes only when SdkFlags.DEBUG is true.
 */
package com.zaltedex.smc.sdk.log;

import android.util.Log;

import com.zaltedex.smc.sdk.SdkFlags;

/**
 * SDK 日志
 */
public class Logger {

	public static void log(String tag, String msg) {
		Log.i(tag, msg);
	}

	public static void logError(String tag, String msg) {
		Log.e(tag, msg);
	}

	public static void logException(String tag, Exception e) {
		Log.e(tag, e.getMessage(), e);
	}

	public static void error(String tag, Throwable e) {
		Log.e(tag, e.getMessage(), e);
	}

	public static void debug(String tag, String msg) {
		if (SdkFlags.DEBUG) {
			Log.d(tag, msg);
		}
	}
}
