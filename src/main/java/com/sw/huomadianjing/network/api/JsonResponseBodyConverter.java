/*
 * Parses the whole response body text into an org.json JSONObject and returns it cast to whatever
 * type the call declared.
 */
package com.sw.huomadianjing.network.api;

import java.io.IOException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Converter;

/**
 * 自定义响应体转换器
 */
final class JsonResponseBodyConverter<T> implements Converter<ResponseBody, T> {
    public T convert(ResponseBody value) throws IOException {
        return parseJson(value);
    }

    // throws IOException when the body is not a valid JSON object
    public T parseJson(ResponseBody body) throws IOException {
        JSONObject json = null;
        try {
            // OkHttp's string() reads the entire body into memory and closes it, so the body
            // cannot be read a second time.
            json = new JSONObject(body.string());
        } catch (JSONException e) {
            throw new IOException("Response body is not a valid JSON object", e);
        }
        // The cast is unchecked, so a declared type other than JSONObject or one of its supertypes
        // fails with ClassCastException at the caller, not here.
        return (T) json;
    }
}
