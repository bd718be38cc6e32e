/*
 * Sends a request value as a UTF-8 JSON body.
 */
package com.sw.huomadianjing.network.api;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Converter;

/**
 *
 * 自定义请求体转换器
 */
final class JsonRequestBodyConverter<T> implements Converter<T, RequestBody> {

    private static final MediaType JSON_MEDIA_TYPE = MediaType.parse("application/json; charset=UTF-8");
    /**
     * The body is just value.toString(), so the value must render JSON that way, as JSONObject
     * does; a null value throws NullPointerException.
     */
    public RequestBody convert(T value) throws IOException {
        return RequestBody.create(JSON_MEDIA_TYPE, value.toString());
    }
}
