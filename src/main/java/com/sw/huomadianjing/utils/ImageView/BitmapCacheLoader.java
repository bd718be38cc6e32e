/*
 * Loads images into ImageViews through one shared loader with two cache levels: a memory LruCache
 * first, then a DiskLruCache, and a network download only when both miss. The download runs
 * through an Rx chain of ResponseToStreamFunc, ErrorLogAction and BitmapSubscriber.
 * BitmapSubscriber shows the bitmap and fills both caches through putMemoryCache and
 * writeDiskCache. The listener set by setListener and currentBitmap live on the singleton, so
 * every display call shares them. Set the listener before display for the placeholder and error
 * images to apply.
 */
package com.sw.huomadianjing.utils.ImageView;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.util.LruCache;
import android.widget.ImageView;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.network.api.ApiClient;
import com.sw.huomadianjing.network.service.ApiService;
import com.jakewharton.disklrucache.DiskLruCache;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okio.ByteString;

import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class BitmapCacheLoader {

    /**
     * 1024 * 1024 * 10 = 10,485,760 bytes.
     */
    private static final int MAX_DISK_SIZE = 1024 * 1024 * 10; //硬盘容量 10M
    private static final String CACHE_DIR = "HM_bitmap_cache"; // 硬盘缓存目录名
    ImageOptions listener;
    Bitmap currentBitmap;
    static String TAG = "HMImageLoader";
    /* ------------------------------------------  单例  -------------------------------------------------- */
    private static BitmapCacheLoader instance = new BitmapCacheLoader();

    /**
     * 构造
     */
    private BitmapCacheLoader() {
        // DiskLruCache.open stores one value per entry and ties the cache to the app version, so a
        // new version starts with an empty cache. If open throws, diskCache stays null.
        File cacheDir = CacheUtil.getDiskCacheDir(AppHelper.getContext(), CACHE_DIR);
        if (!cacheDir.exists()) cacheDir.mkdirs();
        try {
            diskCache = DiskLruCache.open(cacheDir,
                    CacheUtil.getAppVersion(AppHelper.getContext()), 1, MAX_DISK_SIZE);
        } catch (IOException e) {
            e.printStackTrace();
        }
        // sizeOf is not overridden, so the LruCache counts entries: this size is a number of
        // bitmaps, not bytes.
        memoryCache = new LruCache<>(CacheUtil.getMemoryCacheSize());
    }

    /**
     * 获取实例
     *
     * @return
     */
    public static BitmapCacheLoader getInstance() {
        // instance is assigned when the class initializes, so this returns that one shared object.
        if (instance == null) {
            synchronized (BitmapCacheLoader.class) {
                if (instance == null) instance = new BitmapCacheLoader();
            }
        }
        return instance;
    }

    /**
     * Returns this so that getInstance().setListener(...).display(...) can be chained.
     */
    public BitmapCacheLoader setListener(ImageOptions listener) {
        this.listener = listener;
        return this;
    }

    /* --------------------------------------------  磁盘  ------------------------------------------------ */
    DiskLruCache diskCache;

    /* internal */
    void putMemoryCache(String url, Bitmap bitmap) {
        if (bitmap != null && getMemoryCache(url) == null) {
            // All cache keys are the url's MD5 hex, so both caches must be read and written the same
            // way.
            memoryCache.put(ByteString.encodeUtf8(url).md5().hex(), bitmap);
        }
    }

    /**
     * 显示图片
     *
     * @param imageView
     * @param url
     * @param actionType
     */
    public void display(@NonNull ImageView imageView, @NonNull String url, @Nullable int actionType) {
        // currentBitmap is overwritten on each lookup, so it holds the last bitmap that any call
        // found or decoded.
        currentBitmap = getMemoryCache(url);
        if (currentBitmap != null) {
            imageView.setImageBitmap(currentBitmap);
            LogUtil.e(TAG + " get succ from cache");
        } else {
            currentBitmap = readDiskCache(url);
            if (currentBitmap != null) {
                imageView.setImageBitmap(currentBitmap);
                LogUtil.e(TAG + " get succ from disk cache");
            } else {
                LogUtil.e(TAG + " go & download image");
                if (listener != null) {
                    // The placeholder shows while the image downloads; without a listener the view
                    // keeps its old image.
                    imageView.setImageResource(listener.getPlaceholderResId());
                }

                ApiService client = ApiClient.getDefaultClient();
                // actionType 2 takes its client from ApiClient.getClient, and any other value uses
                // the default client.
                if (actionType == 2) {
                    client = ApiClient.getClient(actionType);
                }
                // subscribeOn runs the request and the stream mapping on an io thread. After
                // observeOn, BitmapSubscriber reads the body and decodes it on the main thread.
                client.downloadAsset(url)
                        .map(new ResponseToStreamFunc(this))
                        .subscribeOn(Schedulers.io())
                        .doOnError(new ErrorLogAction(this))
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BitmapSubscriber(this,imageView,url));

            }
        }
    }

    void writeDiskCache(String url, InputStream is) {
        // A hit on disk or a null stream skips writing, so the first stored copy is kept.
        if (readDiskCache(url) != null || is == null) {
            LogUtil.e(TAG + " disk cache already had");
            return;
        }
        try {
            DiskLruCache.Editor editor = diskCache.edit(ByteString.encodeUtf8(url).md5().hex());
            if (editor != null) {
                OutputStream outputStream = editor.newOutputStream(0);

                // Copies byte by byte through 8 KiB buffers. bos is flushed before commit so that
                // every byte is in the entry when it is published, and diskCache.flush then writes
                // the journal.
                BufferedInputStream bis = new BufferedInputStream(is, 8192);
                BufferedOutputStream bos = new BufferedOutputStream(outputStream, 8192);

                int byteRead;
                while ((byteRead = bis.read()) != -1) {
                    bos.write(byteRead);
                }
                bos.flush();
                editor.commit();
                outputStream.close();
                bis.close();
                bos.close();
            } else {
                editor.abort();
            }
            diskCache.flush();
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null on a miss, on an IOException, or when BitmapFactory cannot decode the data.
     */
    private Bitmap readDiskCache(String url) {
        DiskLruCache.Snapshot snapshot = null;
        try {
            snapshot = diskCache.get(ByteString.encodeUtf8(url).md5().hex());
            if (snapshot != null) {
                InputStream is = snapshot.getInputStream(0);
                Bitmap b = BitmapFactory.decodeStream(is);
                is.close();
                return b;
            }
        } catch (IOException e) {
            LogUtil.e(TAG + " read from disk cache failed:" + e.getLocalizedMessage());
            e.printStackTrace();
        }
        return null;
    }

    /* --------------------------------------------------  内存  -------------------------------------------------------- */
    LruCache<String, Bitmap> memoryCache;

    private Bitmap getMemoryCache(String url) {
        Bitmap bitmap = null;
        // A null memoryCache is recreated empty, so that call reports a miss.
        if (memoryCache == null) {
            memoryCache = new LruCache<String, Bitmap>(CacheUtil.getMemoryCacheSize());
        } else {
            bitmap = memoryCache.get(ByteString.encodeUtf8(url).md5().hex());
        }

        return bitmap;
    }
}
