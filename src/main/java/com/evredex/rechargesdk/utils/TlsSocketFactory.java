/*
 * Socket factory for the Apache HttpClient https scheme. Each instance lazily builds one TLS
 * SSLContext with the platform's default key and trust managers. It creates SSL sockets from that
 * context, either new ones that connectSocket binds and connects or ones layered over an existing
 * socket. It then checks the host name against the server certificate with
 * BrowserCompatHostnameVerifier, closing the socket when the check fails.
 */
package com.evredex.rechargesdk.utils;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocket;

import org.apache.http.conn.scheme.LayeredSocketFactory;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.BrowserCompatHostnameVerifier;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;

/**
 * Socket创建工厂
 */
public class TlsSocketFactory implements LayeredSocketFactory, SocketFactory
{
    /**
     * Null until first needed; getSslContext then creates it and reuses it for every later socket.
     */
    private SSLContext sslContext = null;

    /*
     * 创建基于SSL的Socket连接工厂
     * 
     * @return SSLContext
     */
	private static SSLContext createSslContext() throws IOException
    {
        try
        {
            SSLContext sslcontext = SSLContext.getInstance("TLS");
            // 使用系统默认的证书校验
            sslcontext.init(null, null, null);
            return sslcontext;
        } catch (Exception e)
        {
            // Setup failures surface as IOException like any connection error; only the message is
            // kept.
            throw new IOException(e.getMessage());
        }
    }

    private static void verifyHostname(SSLSocket sslSocket, String host) throws IOException
    {
        try
        {
            // The verifier reads the peer certificate from the socket's session and throws an
            // SSLException, which is an IOException, on a mismatch.
            new BrowserCompatHostnameVerifier().verify(host, sslSocket);
        } catch (IOException e)
        {
            // The socket is closed before rethrowing, so a failed check does not leave the
            // connection open.
            sslSocket.close();
            throw e;
        }
    }

    private SSLContext getSslContext() throws IOException
    {
        if (this.sslContext == null)
        {
            this.sslContext = createSslContext();
        }
        return this.sslContext;
    }

    /***
     * 创建基于Socket的Ssl连接
     */
    @Override
    public Socket connectSocket(Socket socket, String host, int port,
            InetAddress localAddress, int localPort, HttpParams params)
            throws IOException
    {
        //获取连接超时与读数据超时
        int connectionTimeout = HttpConnectionParams.getConnectionTimeout(params);
        // Both timeouts come from HttpParams; NetworkManager sets each to 20000 ms.
        int soTimeout = HttpConnectionParams.getSoTimeout(params);
        InetSocketAddress remoteAddress = new InetSocketAddress(host, port);
        // A socket supplied by the connection manager is reused; otherwise a new unconnected SSL
        // socket is created, and the cast expects an SSL socket either way.
        SSLSocket sslSocket = (SSLSocket) ((socket != null) ? socket : createSocket());
        //绑定本地网络信息
        if ((localAddress != null) || (localPort > 0))
        {
            // we need to bind explicitly
            if (localPort < 0)
            {
                // A negative port with a local address becomes 0 so the system picks the port,
                // e.g. a local address with port -1 binds to that address on any port; no address
                // and port 0 means no bind at all.
                localPort = 0; // indicates "any"
            }
            InetSocketAddress isa = new InetSocketAddress(localAddress,
                    localPort);
            sslSocket.bind(isa);
        }
        //建立连接
        sslSocket.connect(remoteAddress, connectionTimeout);
        verifyHostname(sslSocket, host);
        // soTimeout governs reads on the returned socket, while connectionTimeout bounds only the
        // connect call.
        sslSocket.setSoTimeout(soTimeout);
        return sslSocket;
    }

    /***
     * 创建未连接过的新SSL的Socket
     */
    @Override
    public Socket createSocket() throws IOException
    {
        return getSslContext().getSocketFactory().createSocket();
    }

    /***
     * 基于明文的Socket创建基于SSL的Socket连接
     */
    @Override
    public Socket createSocket(Socket socket, String host, int port,
            boolean autoClose) throws IOException
    {
        // Wraps an already connected plain socket in TLS to host and port; autoClose decides
        // whether closing the SSL socket also closes the underlying one.
        SSLSocket sslSocket = (SSLSocket) getSslContext().getSocketFactory().createSocket(socket, host,
                port, autoClose);
        verifyHostname(sslSocket, host);
        return sslSocket;
    }

    /***
     * 比较此对象与指定对象是否相等
     */
    @Override
    public boolean equals(Object obj)
    {
        // Every TlsSocketFactory is equal to every other, and hashCode agrees, so the scheme
        // registry treats all instances as the same factory.
        return ((obj != null) && obj.getClass().equals(TlsSocketFactory.class));
    }

    @Override
    public int hashCode()
    {
        return TlsSocketFactory.class.hashCode();
    }

    @Override
    public boolean isSecure(Socket socket) throws IllegalArgumentException
    {
        // Always true, so connections made through this factory are reported as secure whatever
        // socket is passed.
        return true;
    }

}
