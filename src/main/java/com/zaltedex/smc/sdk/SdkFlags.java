/*
 * Holds the SDK's compile-time DEBUG switch, here set to true.
 */
package com.zaltedex.smc.sdk;

public final class SdkFlags
{
	public final static boolean DEBUG = true;
}
