/*
 * Resolves a resource name and type, such as "layout", to its id in the calling app's package
 * through Resources.getIdentifier.
 */
package com.evredex.rechargesdk.utils;

import android.content.Context;
import android.util.Log;

/**
 * 资源查找类
 */
public final class ResourceUtils
{
	
	/**
	 * 查找给定的资源id
	 */
	public static int getResourceId(Context context, String name, String defType)
	{
		int id = 0;
		try
		{
			id = context.getResources().getIdentifier(name, defType, context.getPackageName());
		} catch (Exception ex)
		{
			CommonUtils.log(Log.ERROR, "can,t find resource");
		}
		// 0 means not found, both when getIdentifier finds nothing and when the lookup throws.
		return id;
	}
}
