package com.sw.huomadianjing.utils.ImageView;

import java.io.InputStream;

import okhttp3.ay;

import rx.b.z;

/**
 * Maps an ay value to its byteStream(). BitmapSubscriber closes the stream, not this class.
 */
class ResponseToStreamFunc implements z {

    final BitmapCacheLoader owner;

    ResponseToStreamFunc(BitmapCacheLoader owner) {
        this.owner = owner;
    }

    @Override
    public Object call(Object o) {
        return toStream((ay) o);
    }

    public InputStream toStream(ay o) {
        InputStream is = o.byteStream();
        return is;
    }
}
