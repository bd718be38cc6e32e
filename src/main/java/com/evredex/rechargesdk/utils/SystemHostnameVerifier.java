/*
 * Hostname verifier that NetworkManager installs as the HttpsURLConnection default; it hands every
 * check to the default verifier that was in place when this class was first initialized.
 */
package com.evredex.rechargesdk.utils;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/*
 * SSL请求的域名校验器
 */
final class SystemHostnameVerifier implements HostnameVerifier
{
	// 替换前的系统默认域名校验器
	private static final HostnameVerifier SYSTEM_VERIFIER = HttpsURLConnection.getDefaultHostnameVerifier();

	final NetworkManager networkManager;

	/*
	 * 构造函数
	 */
	SystemHostnameVerifier(NetworkManager manager)
	{
		super();
		networkManager = manager;
	}

	/*
	 * 交由系统默认校验器校验域名
	 */
	@Override
	public final boolean verify(String hostname, SSLSession session)
	{
		// The static field is read at class initialization, on first construction and before
		// NetworkManager installs this instance, so it holds the earlier verifier and not this
		// class.
		return SYSTEM_VERIFIER.verify(hostname, session);
	}
}
