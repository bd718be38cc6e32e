/*
 * An SSLSocketFactory for the Apache client that creates TLS sockets from its own SSLContext
 * rather than from the setup the superclass builds out of the key store. Both createSocket
 * overrides go through this context, so the SocketTrustManager given to it decides which server
 * certificates are accepted.
 */
package com.zaltedex.smc.sdk.http;

import java.io.IOException;
import java.net.Socket;
import java.net.UnknownHostException;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;

import org.apache.http.conn.ssl.SSLSocketFactory;

/** 
 * 使用自定义信任管理器的SSL套接字工厂
 */
public class TrustAllSocketFactory extends SSLSocketFactory {

	/**
	 * Created before the constructor body runs; getInstance can throw NoSuchAlgorithmException,
	 * which the constructor declares.
	 */
	SSLContext sslContext = SSLContext.getInstance("TLS");

	public TrustAllSocketFactory(KeyStore ks) throws NoSuchAlgorithmException,
	KeyManagementException, KeyStoreException, UnrecoverableKeyException {
		super(ks);
		SocketTrustManager tm = new SocketTrustManager(this);
		// Null key managers mean no client certificate is offered, and a null SecureRandom makes
		// the context use the default source.
		sslContext.init(null, new TrustManager[] { tm }, null);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * org.apache.http.conn.ssl.SSLSocketFactory#createSocket(java.net.Socket,
	 * java.lang.String, int, boolean)
	 */
	@Override
	public Socket createSocket(Socket socket, String host, int port,
			boolean autoClose) throws IOException, UnknownHostException {
		// Layers TLS over an already connected socket; when autoClose is true, closing the TLS
		// socket also closes the underlying one.
		return sslContext.getSocketFactory().createSocket(socket, host, port,
				autoClose);
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see org.apache.http.conn.ssl.SSLSocketFactory#createSocket()
	 */
	@Override
	public Socket createSocket() throws IOException {
		// Returns an unconnected socket that the connection manager connects later.
		return sslContext.getSocketFactory().createSocket();
	}

}
