/*
 * Wraps one Apache HttpClient configured in the constructor and offers GET and POST helpers that
 * each build a request and pass it to execute with the handler from getResponseHandler. Subclasses
 * override that method to change what every helper returns; the base handler returns the body as a
 * string. execute turns protocol and I/O errors into an error payload instead of throwing, and the
 * payload's shape depends on the handler. Form bodies can be built from a Bundle, a query string
 * or a JSON object, or a raw JSON body can be sent.
 */
package com.zaltedex.smc.sdk.http;

import android.os.Bundle;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import javax.net.ssl.HttpsURLConnection;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.ResponseHandler;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.client.methods.HttpUriRequest;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.ConnectTimeoutException;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.scheme.SocketFactory;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.conn.ssl.X509HostnameVerifier;
import org.apache.http.entity.StringEntity;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.zaltedex.smc.sdk.log.Logger;

public class SimpleHttpClient {
	/**
	 * Stays null if setup in the constructor throws, because that exception is only logged.
	 */
	protected HttpClient client;
	private static final String TAG = "SimpleHttpClient";
	/**
	 * Shared instance built without a User-Agent.
	 */
	private static SimpleHttpClient INSTANCE = new SimpleHttpClient();
	private ResponseHandler<String> textHandler = new StringResponseHandler();
	
	public static SimpleHttpClient getInstance(){
		return INSTANCE;
	}
	
	public SimpleHttpClient(){
		this(null);
	}
	
	/**
	 * 构造方法，初始化HttpClient对象
	 * @param userAgent	用户HTTP通讯时的User-Agent参数设置
	 */
	public SimpleHttpClient(String userAgent){
		Logger.debug(TAG, "Init HttpClient...");
		try{
			HttpParams httpParams = new BasicHttpParams();
			HttpConnectionParams.setStaleCheckingEnabled(httpParams, true);
			// Values are in milliseconds: 60 s to connect and 30 s of socket inactivity while
			// reading; the buffer holds 16384 bytes.
			HttpConnectionParams.setConnectionTimeout(httpParams, 60000);
			HttpConnectionParams.setSoTimeout(httpParams, 30000);
			HttpConnectionParams.setSocketBufferSize(httpParams, 8192 * 2);
			// With redirects off, 3xx responses reach the handler unchanged.
			HttpClientParams.setRedirecting(httpParams, false);
			HttpClientParams.setAuthenticating(httpParams, false);
			
			if(userAgent != null)
				HttpProtocolParams.setUserAgent(httpParams, userAgent);
			
			SchemeRegistry schemeRegistry = new SchemeRegistry();
			
			//http请求模式
			SocketFactory plainSocketFactory = PlainSocketFactory.getSocketFactory();
			schemeRegistry.register(new Scheme("http", plainSocketFactory, 80));
			
			//https请求模式
			SSLSocketFactory sf = SSLSocketFactory.getSocketFactory();
			X509HostnameVerifier verifier = SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER;
			sf.setHostnameVerifier(verifier);
			// Besides the https scheme, this sets the process-wide default verifier for
			// HttpsURLConnection instances that do not set their own.
			HttpsURLConnection.setDefaultHostnameVerifier(verifier);
			schemeRegistry.register(new Scheme("https", sf, 443));
			
			// The thread-safe connection manager lets one shared client serve concurrent requests.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager(httpParams, schemeRegistry);
			client = new DefaultHttpClient(ccm, httpParams);
		}catch(Exception e){
			Logger.error(TAG, e);
		}
	}
	
	public <T> T execute(HttpUriRequest request, ResponseHandler<T> handler) throws ClientProtocolException, IOException{
		@SuppressWarnings("unchecked")
		T obj = null;
		Logger.debug(TAG,"HttpClient execute request...");
		// Chooses the fallback shape: a StringResponseHandler gets a JSON-like string, and any
		// other handler, including null, gets a JSONObject.
		boolean requestString = handler instanceof StringResponseHandler;
		try{
			// With no handler, the raw HttpResponse is returned; the cast is unchecked, so a
			// mismatched T only surfaces as a ClassCastException at the caller.
			obj = handler == null? (T)client.execute(request)
								 : client.execute(request, handler);
		}catch (ConnectTimeoutException e) {
			Logger.error(TAG, e);
			if(requestString){
				String message = "[-9997]" + "网络连接超时，请您重新尝试";
				// org.json accepts single-quoted keys, so callers can still parse this string with
				// new JSONObject.
				message = "{'code':'-9997','message':'" + message + "'}";
				obj = (T)message;
			}else{
				String message = "网络连接超时，请您重新尝试";
				try {
					obj = (T)new JSONObject("{'status':'ERROR','result':{'code':'-9997','message':'" + message + "'}}");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		} catch (ClientProtocolException e) {
			Logger.error(TAG, e);
			if(requestString){
				String message = "[-9998]" + "网络连接超时，请您重新尝试";
				message = "{'code':'-9998','message':'" + message + "'}";
				obj = (T)message;
			}else{
				String message = "网络连接超时，请您重新尝试";
				try {
					obj = (T)new JSONObject("{'status':'ERROR','result':{'code':'-9998','message':'" + message + "'}}");
				} catch (JSONException e1) {
					e1.printStackTrace();
				}
			}
		} catch (IOException e) {
			Logger.error(TAG, e);
			if(requestString){
				String message = "[-9999]" + "网络连接超时，请您重新尝试";
				message = "{'code':'-9999','message':'" + message + "'}";
				obj = (T)message;
			}else{
				String message = "网络连接超时，请您重新尝试";
				try {
					obj = (T)new JSONObject("{'status':'ERROR','result':{'code':'-9999','message':'" + message + "'}}");
					Logger.debug(TAG, "HttpClient execute request..." + "网络连接超时-9999");
				} catch (JSONException e1) {
					// Only this branch resets the result explicitly; in the others an unparsable
					// fallback also leaves null.
					obj = null;
					e1.printStackTrace();
				}
			}
		}
		return obj;
		
	}
	
	public <T> T sendGet(String uri) throws ClientProtocolException, IOException{
		Logger.debug(TAG, "sendGetMessage, uri: " + uri);
		// getResponseHandler is overridable, so through JsonHttpClient the same call returns a
		// JSONObject.
		return (T) this.execute(new HttpGet(uri), getResponseHandler());
	}
	
	public <T> T sendGetWithParams(String uri, Bundle paramsMap) throws ClientProtocolException, IOException{
		Logger.debug(TAG, "sendGetMessage, uri: " + uri + " paramsMap: " + paramsMap);
		StringBuilder url = new StringBuilder(uri);
		
		// Example: the Bundle {a=1, b="x y"} gives uri?a=1&b=x+y. Keys are not encoded, a null
		// value becomes the text "null", and order follows the Bundle's key set.
		if (paramsMap != null && paramsMap.size() != 0) {
			url.append("?");
			Set<String> keys = paramsMap.keySet();
			for (String key : keys) {
				url.append(key).append("=").append(URLEncoder.encode(String.valueOf(paramsMap.get(key)), "utf-8"))
						.append("&");
			}
			// 去掉末尾多余的"&"
			url = url.deleteCharAt(url.length() - 1);
		}
		uri = url.substring(0, url.length());
		HttpGet get = new HttpGet(uri);
		HttpParams hps = new BasicHttpParams();
		get.setParams(hps);
		return (T) this.execute(get, getResponseHandler()); // 自定义返回结果类型
		
	}
	
	public <T> T sendPost(String uri, Bundle paramsMap) throws ClientProtocolException, IOException{
		Logger.debug(TAG, "sendPostMessage, uri: " + uri + " params: " + paramsMap);
		HttpPost post = new HttpPost(uri);
		// A null or empty Bundle sends a POST with no body.
		if(paramsMap != null && !paramsMap.isEmpty()){			
			post.setEntity(new UrlEncodedFormEntity(bundleToPairs(paramsMap), "utf-8"));
		}
		return (T) this.execute(post, getResponseHandler());
	}
	
	public <T> T sendPostEncoded(String uri, String paramsMap) throws ClientProtocolException, IOException{
		Logger.debug(TAG, "sendPostMessage, uri: " + uri + " paramsMap: " + paramsMap);
		HttpPost post = new HttpPost(uri);
		if(paramsMap != null){			
			// Example: "a=1&b=&c" sends the pairs a=1, b="" and c="".
			post.setEntity(new UrlEncodedFormEntity(queryToPairs(paramsMap), "utf-8"));
		}
		return (T) this.execute(post, getResponseHandler());
	}

	public <T> T sendPostObject(String uri, JSONObject paramsMap) throws ClientProtocolException, IOException{
		HttpPost post = new HttpPost(uri);
		if(paramsMap != null){			
			// A key whose value cannot be read with getString is logged and left out, and the
			// other keys are still sent.
			post.setEntity(new UrlEncodedFormEntity(jsonToPairs(paramsMap), "utf-8"));
		}
		return (T) this.execute(post, getResponseHandler());
	}
	
	/**
	 * 将json数据转为键值对集合
	 * @param data json格式数据
	 */
	private List<NameValuePair> jsonToPairs(JSONObject data){
		 Iterator<String> it = data.keys();
		 List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		 while (it.hasNext()) {
			try {
				// 获得key
				String key = it.next();
				String value = data.getString(key);
				pairs.add(new BasicNameValuePair(key, value));
			} catch (Exception e) {
				Logger.error(TAG, e);
			}
		 }
		 return pairs;
	}
	
	/**
	 * 将http格式的字符串转换为键值对集合
	 * @param data http格式的字符串
	 */
	private List<NameValuePair> queryToPairs(String data){
		 // An empty string splits into one empty piece, so it yields a single pair with an empty
		 // name and value.
		 String[] datas = data.split("&");
		 List<NameValuePair> pairs = new ArrayList<NameValuePair>();
		 for(String pair:datas){
			 // The limit of 2 keeps any later '=' in the value, so "k=a=b" gives the pair k with
			 // "a=b".
			 String[] keyValue = pair.split("=", 2);
			 pairs.add(new BasicNameValuePair(keyValue[0], keyValue.length > 1 ? keyValue[1] : ""));
		 }
		 return pairs;
	}

	private static List<NameValuePair> bundleToPairs(Bundle paramsMap){
		if (paramsMap != null && paramsMap.size() != 0) {
			List<NameValuePair> pairs = new ArrayList<NameValuePair>();
			Set<String> keys = paramsMap.keySet();
			for (String key : keys) {
				Object value = paramsMap.get(key);
				// Null values stay null here instead of turning into the text "null" as they do in
				// sendGetWithParams.
				pairs.add(new BasicNameValuePair(key, value == null ? null : String.valueOf(value)));
			}
			return pairs;
		}
		// sendPost only calls this for a non-empty Bundle, so that path never gets null.
		return null;
	}
	
	/**
	 * Every send method uses this, so an override changes the result type of all of them.
	 */
	public ResponseHandler getResponseHandler() {
		return textHandler; // 自定义返回结果类型
	}
	
	/**
	 *	处理http字符串返回类型
	 *	String parseResponse(HttpResponse response)方法将服务器端返回的内容读取为字符串。
	 */
	class StringResponseHandler implements ResponseHandler<String>{

		@Override
		public String handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
			return parseResponse(response);
		}
		
		public String parseResponse(HttpResponse response) throws ClientProtocolException, IOException{
			HttpEntity entity = response.getEntity();
			if(entity != null){
				// The status code is not checked, so an error page comes back as ordinary body
				// text, decoded with the platform default charset.
				return new String(EntityUtils.toByteArray(entity));
			}
			return null;
		}
	}

	public <T> T sendPostJson(String uri, String json) throws ClientProtocolException, IOException {
        HttpPost post = new HttpPost(uri);
        if(json != null){
            StringEntity entity = new StringEntity(json,"utf-8");
            // Replaces the content type set by StringEntity, so the header reads application/json
            // without a charset while the bytes stay UTF-8.
            entity.setContentType("application/json");
            post.setEntity(entity);
        }
        return (T) this.execute(post, getResponseHandler());
    }
}
