/*
 * Collects device properties for the SDK: the OS string "Android/<release>", the hardware serial,
 * and a JSON string of screen size, brand, OS, model and IMEI read from the Activity's display and
 * the platform Build fields.
 */
package com.evredex.rechargesdk.utils;

import android.app.Activity;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class DeviceInfoUtils
{
	public static String getOsVersion()
	{
		return "Android/" + Build.VERSION.RELEASE;
	}
	
	public static String getDeviceInfoJson(Activity activity)
	{
		JSONObject obj = new JSONObject();
		try
		{
			// Width and height are joined with "*", so a display 1080 wide and 1920 high gives
			// "1080*1920".
			obj.put("heightAndWidth", activity.getWindowManager().getDefaultDisplay().getWidth() + "*"
					+ activity.getWindowManager().getDefaultDisplay().getHeight());
			obj.put("brand", Build.BRAND);
			obj.put("os", DeviceInfoUtils.getOsVersion());
			String imei = "";
			// SDK_INT above 22 means Android 6.0 or later, where the IMEI is sent as an empty
			// string; only older releases read it from TelephonyManager.
			if (Build.VERSION.SDK_INT > 22)
			{
				// 6.0及以上版本不获取imei，置为空
				imei = "";
			}
			else
			{
				imei = ((TelephonyManager) activity.getSystemService(Activity.TELEPHONY_SERVICE)).getDeviceId();
			}
			obj.put("imei", imei);
			obj.put("model", Build.MODEL);
			
		} catch (JSONException e)
		{
			// On a JSON error the message is logged and the keys already put are still returned.
			CommonUtils.log(Log.INFO, e.getMessage());
		}
		return obj.toString();
	}

	/**
	 * 设备标识：设备序列号
	 */
	public static String getDeviceId()
	{
		return Build.SERIAL;
	}
}
