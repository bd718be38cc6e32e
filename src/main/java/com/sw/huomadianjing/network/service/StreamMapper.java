/*
 * Replaces the ResponseBody with its InputStream; FileWriteAction casts it back to InputStream.
 */
package com.sw.huomadianjing.network.service;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.functions.Func1;

class StreamMapper implements Func1 {

    final DownUtil downUtil;

    StreamMapper(DownUtil downUtil) {
        this.downUtil = downUtil;
    }

    @Override
    public Object call(Object o) {
        return extractStream((ResponseBody)o);
    }

    public InputStream extractStream(ResponseBody body) {
        return body.byteStream();
    }
}
