/*
 * Sends form POST requests and downloads files over HTTP. sendRequest runs one call at a time per
 * instance and delegates to SendAndWaitResponse, which builds a fresh Apache HttpClient for each
 * call, using TlsSocketFactory for https, and returns the response body stream or null.
 * urlDownloadToFile uses HttpURLConnection with the instance's proxy and 30-second timeouts.
 * Constructing an instance also replaces the process-wide HttpsURLConnection hostname verifier
 * with a SystemHostnameVerifier.
 */
package com.evredex.rechargesdk.utils;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.Proxy;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.HttpClient;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;

@SuppressWarnings("unused")
public class NetworkManager {
	Proxy proxy;
	/**
	 * connectTimeout and readTimeout apply only to urlDownloadToFile; SendAndWaitResponse uses its
	 * own 20-second values.
	 */
	private int connectTimeout;
	private int readTimeout;
	Context context;
	
	/**
	 * 构造方法
	 */
	public NetworkManager(Context context) {
		proxy = null;
		connectTimeout = 30 * 1000;
		readTimeout = 30 * 1000;
		this.context = context;
		// The default hostname verifier is static in HttpsURLConnection, so it affects every
		// HttpsURLConnection in the process, and each new NetworkManager installs a new one.
		this.setDefaultHostnameVerifier();
	}
	
	/**
	 * 设置 SSL 方式连接 时的 默认 域名校验器
	 */
	private void setDefaultHostnameVerifier() {
		HttpsURLConnection.setDefaultHostnameVerifier(new SystemHostnameVerifier(this));
	}

	/**
	 * Returns the response entity's content stream for the caller to read and close; an
	 * IOException is printed and null is returned.
	 */
	public InputStream SendAndWaitResponse(String msgBody,String requestUrl)
	{
		InputStream is = null;
		try {
			 
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			schemeRegistry.register(new Scheme("http", PlainSocketFactory.getSocketFactory(), 80));
			// Registering TlsSocketFactory on port 443 makes https requests use its TLS context
			// and its hostname check.
			schemeRegistry.register(new Scheme("https", new TlsSocketFactory(), 443));

			BasicHttpParams params = new BasicHttpParams();
			int timeout = 20000;
			HttpConnectionParams.setConnectionTimeout(params, timeout);
			HttpConnectionParams.setSoTimeout(params, timeout);
			int socketBufferSize = 8192;
			HttpConnectionParams.setSocketBufferSize(params, socketBufferSize);

			HttpClientParams.setRedirecting(params, true);
			// 创建一个线程安全的HTTP连接池.
			ThreadSafeClientConnManager ccm = new ThreadSafeClientConnManager(params, schemeRegistry);

			HttpClient client = new DefaultHttpClient(ccm, params);
			HttpPost post = new HttpPost(requestUrl);
			post.addHeader("User-Agent", "SWPaySDK/3.2.1 (Android " + Build.VERSION.RELEASE + "; " + Build.BRAND + ")");

			List<NameValuePair> paramsList = new ArrayList<NameValuePair>();
			
			if (msgBody != null) {
				// msgBody is parsed as a query string, and each value is URL-decoded here and
				// encoded again by UrlEncodedFormEntity. For "a=1&b=&c=x%20y", "b=" splits into a
				// single element and is dropped, so the form sends a=1 and c="x y". A value that
				// itself contains "=" splits into three pieces and is dropped as well.
				String[] httpParams = msgBody.split("&");
				for (int i = 0; i < httpParams.length; i++) {

					String[] value = httpParams[i].split("=");

					if (value.length == 2)// 其中的x=这种就不要了
						paramsList.add(new BasicNameValuePair(value[0], URLDecoder.decode(value[1])));
				}
			}
			// A null msgBody still sends a POST, with an empty form body.
			post.setEntity(new UrlEncodedFormEntity(paramsList, "UTF-8"));

			HttpResponse response = client.execute(post);
			is = response.getEntity().getContent();			
			
			
		} catch (IOException e) {
			 
			e.printStackTrace();
		}
		return is;
	}

	/*
	 * 采用同步方式进行网络访问
	 */
	public InputStream sendRequest(String url, String postData) {
		InputStream responseIs = null;
		try {
			// Locking on this lets only one request per NetworkManager run at a time; separate
			// instances do not block each other.
			synchronized (this) {
				responseIs = SendAndWaitResponse(postData, url);
			}
		}catch (Exception e) {
			// Exceptions other than IOException, such as an invalid URL rejected by HttpPost, are
			// logged here and null is returned.
			CommonUtils.log(Log.ERROR, e.toString());
		}
		return responseIs;
	}
	
	
	/*
	 * 原生同步方式
	 */
	public boolean urlDownloadToFile(Context context,
			String strUrl, String filePath) {
		boolean res = false;
        try {
            URL url = new URL(strUrl);
            HttpURLConnection urlConn = null; 
            if (proxy != null)
				urlConn = (HttpURLConnection) url.openConnection(proxy);
			else
				urlConn = (HttpURLConnection) url.openConnection();
            urlConn.setConnectTimeout(connectTimeout);
            urlConn.setReadTimeout(readTimeout);
            urlConn.setDoInput(true);
            InputStream in = null;
            FileOutputStream out = null;
            try {
            urlConn.connect();

            in = urlConn.getInputStream(); 
            File file = new File(filePath);
            // createNewFile leaves an existing file in place, and FileOutputStream then truncates
            // it, so the download overwrites it.
            file.createNewFile();
            out = new FileOutputStream(file);//创建文件输出流   
            //写入流
            byte[] buffer = new byte[1024]; //创建缓冲区
            int len;
            // read returns -1 at the end of the stream, which ends the copy loop.
            while ((len = in.read(buffer)) > 0)
            {
                out.write(buffer, 0, len);
            }
            } finally {
                // The nested finally blocks close the output file, then the input stream, then
                // disconnect, and each step runs even if the one before it throws.
                try {
                    if (out != null)
                        out.close();
                } finally {
                    try {
                        if (in != null)
                            in.close();
                    } finally {
                        urlConn.disconnect();
                    }
                }
            }
            
            // Reached only when connect, copy and all closing steps finish without an IOException.
            res = true;
        } catch (IOException e) {
            e.printStackTrace();
            res = false;
        }
        return res;
	}
}
