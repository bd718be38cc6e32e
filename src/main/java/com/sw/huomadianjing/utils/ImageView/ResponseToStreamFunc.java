package com.sw.huomadianjing.utils.ImageView;

import java.io.InputStream;

import okhttp3.ResponseBody;

import rx.functions.Func1;

/**
 * Maps a ResponseBody to its byteStream(). BitmapSubscriber closes the stream, not this class.
 */
class ResponseToStreamFunc implements Func1 {

    final BitmapCacheLoader owner;

    ResponseToStreamFunc(BitmapCacheLoader owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        return toStream((ResponseBody) o);
    }

    public InputStream toStream(ResponseBody body) {
        return body.byteStream();
    }
}
