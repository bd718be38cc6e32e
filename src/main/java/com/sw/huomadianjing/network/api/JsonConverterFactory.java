/*
 * Retrofit converter factory that ignores the declared type and annotations. It turns every
 * response body into a JSONObject and sends every request body as JSON built from toString().
 */
package com.sw.huomadianjing.network.api;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

/**
 * 转换器工厂
 */
public class JsonConverterFactory extends Converter.Factory {


    public static JsonConverterFactory create() {
        return new JsonConverterFactory();
    }

    /**
     * It never returns null, and Retrofit uses the first factory that returns non-null, so a
     * factory registered after this one is never consulted.
     */
    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations,
                                                  Retrofit retrofit) {
        return new JsonResponseBodyConverter<>();
    }


    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type,
                                                 Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        return new JsonRequestBodyConverter<>();
    }
}
