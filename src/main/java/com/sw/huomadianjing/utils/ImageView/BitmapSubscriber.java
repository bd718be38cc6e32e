/*
 * Receives the downloaded image stream on the main thread, decodes it into the view, and hands it
 * to the owning loader's caches. On a pipeline error it shows the error image when a listener is
 * set.
 */
package com.sw.huomadianjing.utils.ImageView;

import android.graphics.BitmapFactory;
import android.widget.ImageView;

import com.facebook.stetho.common.LogUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

import rx.Subscriber;

class BitmapSubscriber extends Subscriber {

    private final ImageView imageView;
    private final String url;
    final BitmapCacheLoader owner;

    BitmapSubscriber(BitmapCacheLoader owner, ImageView imageView, String url) {
        this.owner = owner;
        this.imageView = imageView;
        this.url = url;
    }

    @Override
    public void onNext(Object o) {
        // The map step delivers InputStream values, hence the cast.
        handleStream((InputStream) o);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        if (this.owner.listener != null) {
            this.imageView.setImageResource(this.owner.listener.getErrorResId());
        }
    }

    public void handleStream(InputStream is) {
        try {
            // The whole body is read into memory once because decoding consumes a stream. Two
            // separate streams over those bytes then feed the decoder and the disk cache.
            ByteArrayOutputStream tmpOut = new ByteArrayOutputStream();
            byte[] buff = new byte[1024];
            int len = 0;
            while ((len = is.read(buff)) != -1) {
                tmpOut.write(buff, 0, len);
            }
            ByteArrayInputStream bmStream = new ByteArrayInputStream(tmpOut.toByteArray());
            ByteArrayInputStream cacheStream = new ByteArrayInputStream(tmpOut.toByteArray());
            // If decoding returns null, the view is cleared and the memory cache skips it, but the
            // bytes still go to disk.
            this.owner.currentBitmap = BitmapFactory.decodeStream(bmStream);
            this.imageView.setImageBitmap(this.owner.currentBitmap);
            this.owner.putMemoryCache(this.url, this.owner.currentBitmap);
            this.owner.writeDiskCache(this.url, cacheStream);
            is.close();
        } catch (Exception e) {
            // Errors while reading or decoding are logged here and the stream is closed; onError
            // does not see them.
            LogUtil.e(BitmapCacheLoader.TAG + " exception with:" + e.getLocalizedMessage());
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e1) {
                    e1.printStackTrace();
                }
            }
            e.printStackTrace();
        }
    }
}
