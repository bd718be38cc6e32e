/*
 * Writes log lines under the "SWPaySdk" tag, with each level gated by its own static flag;
 * forceLog makes info and warn print even when their flags are off.
 */
package com.evredex.rechargesdk.utils;

import android.util.Log;

public final class Logger {
	
	private static boolean verboseEnabled = false;
	private static boolean debugEnabled = true;
	private static boolean infoEnabled = true;
	private static boolean warnEnabled = true;
	
	public static boolean forceLog = false;
	
	public static void debug(String msg) {
		
		// Only debugEnabled is checked here, so forceLog has no effect on debug output.
		if (debugEnabled) 
			Log.d("SWPaySdk", msg);
	}
	
	public static void info(String msg) {
		
		if (infoEnabled || forceLog)
			Log.i("SWPaySdk", msg);
	}
	
	public static void warn(String msg) {
		
		if (warnEnabled|| forceLog)
			Log.w("SWPaySdk", msg);
	}
	
}
