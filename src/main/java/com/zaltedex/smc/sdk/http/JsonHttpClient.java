/*
 * Singleton variant of SimpleHttpClient whose response handler turns each response body into a
 * JSONObject, so the inherited send methods return JSON instead of text.
 */
package com.zaltedex.smc.sdk.http;

import java.io.IOException;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.ResponseHandler;
import org.apache.http.util.EntityUtils;
import org.json.JSONException;
import org.json.JSONObject;

import com.zaltedex.smc.sdk.log.Logger;

/** 
 * JsonHTTP请求客户端类，sendGet方法返回一个Json对象
 */
public class JsonHttpClient extends SimpleHttpClient {

	public static final String TAG = "JsonHttpClient";
	private static JsonHttpClient INSTANCE = new JsonHttpClient();
	/**
	 * Because this handler is not a StringResponseHandler, execute's fallbacks for timeouts and
	 * I/O errors come back as JSONObjects with status ERROR and a code.
	 */
	private ResponseHandler<JSONObject> handler = new JsonResponseHandler();
	
	private JsonHttpClient(){}

	public static JsonHttpClient getInstance2(){
		return INSTANCE;
	}
	
	/**
	 * Returns the same singleton typed as the base class.
	 */
	public static SimpleHttpClient getClient() {
		return getInstance2();
	}
	
	@Override 
	public ResponseHandler getResponseHandler() { 
		return handler;
	}
	
	private class JsonResponseHandler implements ResponseHandler<JSONObject>{

		@Override
		public JSONObject handleResponse(HttpResponse response) throws ClientProtocolException, IOException {
				return parseResponse(response);
		}
		
		public JSONObject parseResponse(HttpResponse response) throws ClientProtocolException, IOException{
			HttpEntity entity = response.getEntity();
			if(entity != null){
				JSONObject object = null;
				// String(byte[]) decodes the body with the platform default charset.
				String message = new String(EntityUtils.toByteArray(entity));
				Logger.debug(TAG, "response message: " + message);
				try{
					object = new JSONObject(message);
				}catch (JSONException e) {
					// execute catches this exception and returns an error object with code -9998
					// in its place.
					throw new ClientProtocolException("Response body is not valid JSON", e);
				}
				return object;
			}
			// With no entity there is nothing to parse, and the caller gets null.
			return null;
		}
	}
}
