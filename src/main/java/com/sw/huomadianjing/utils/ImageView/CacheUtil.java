package com.sw.huomadianjing.utils.ImageView;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Environment;

import java.io.File;

/**
 * Sizes and places of BitmapCacheLoader's caches.
 */
public class CacheUtil {

    /**
     * The app's external cache folder when storage is mounted, else its internal one.
     */
    public static File getDiskCacheDir(Context context, String uniqueName) {
        File cacheDir = null;
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheDir = context.getExternalCacheDir();
        }
        if (cacheDir == null) {
            cacheDir = context.getCacheDir();
        }
        return new File(cacheDir, uniqueName);
    }

    /**
     * The disk cache is dropped whenever the version code changes.
     */
    public static int getAppVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return 1;
    }

    /**
     * The memory cache counts bitmaps, not bytes: one bitmap per MB of an eighth of the heap.
     */
    public static int getMemoryCacheSize() {
        return Math.max(1, (int) (Runtime.getRuntime().maxMemory() / 8 / (1024 * 1024)));
    }
}
