/*
 * Sends messages to android.util.Log and tags each with the caller's source file name when no tag
 * is given. Every method except the one-argument v and w first compares DEFAULT_LEVEL with its own
 * level constant. With DEFAULT_LEVEL at LEVEL_VERBOSE, every such check passes; raising it to
 * LEVEL_WARN would silence the gated verbose, debug and info calls.
 */
package com.sw.huomadianjing.utils;

import android.text.TextUtils;
import android.util.Log;

/**
 * Log 统一管理类
 */

public class LogUtils {

    // 日志级别
    public static final int LEVEL_VERBOSE = 1;
    public static final int LEVEL_DEBUG = 2;
    public static final int LEVEL_INFO = 3;
    public static final int LEVEL_WARN = 4;
    public static final int LEVEL_ERROR = 5;
    public static final int LEVEL_NONE = 6;
    /**
     * 当前的日志输出级别
     */
    public static final int DEFAULT_LEVEL = LEVEL_VERBOSE;
    public static final String SEPARATOR = ",";

    public static void v(String msg) {
        // Frame 3 is read as the frame of the code that called this method, so callers must call
        // these methods directly. Another wrapper in between would shift the frame and tag the log
        // with the wrong file.
        StackTraceElement e = Thread.currentThread().getStackTrace()[3];
        Log.v(getTag(e), msg);
    }

    public static void v(String tag, String msg) {
        if (DEFAULT_LEVEL <= LEVEL_VERBOSE) {
            // A null or empty tag falls back to the caller's file name; any other tag is used as
            // given.
            tag = TextUtils.isEmpty(tag) ? getTag(Thread.currentThread().getStackTrace()[3]) : tag;
            Log.v(tag, msg);
        }
    }

    public static void d(String msg) {
        if (DEFAULT_LEVEL <= LEVEL_DEBUG) {
            StackTraceElement e = Thread.currentThread().getStackTrace()[3];
            Log.d(getTag(e), msg);
        }
    }


    public static void d(String tag, String msg) {
        if (DEFAULT_LEVEL <= LEVEL_DEBUG) {
            tag = TextUtils.isEmpty(tag) ? getTag(Thread.currentThread().getStackTrace()[3]) : tag;
            Log.d(tag, msg);
        }
    }

    public static void i(String msg) {
        if (DEFAULT_LEVEL <= LEVEL_INFO) {
            StackTraceElement e = Thread.currentThread().getStackTrace()[3];
            Log.i(getTag(e), msg);
        }
    }


    public static void i(String tag, String msg) {
        if (DEFAULT_LEVEL <= LEVEL_INFO) {
            tag = TextUtils.isEmpty(tag) ? getTag(Thread.currentThread().getStackTrace()[3]) : tag;
            Log.i(tag, msg);
        }
    }

    public static void w(String msg) {
        StackTraceElement e = Thread.currentThread().getStackTrace()[3];
        Log.w(getTag(e), msg);
    }

    public static void w(String tag, String msg) {
        if (DEFAULT_LEVEL <= LEVEL_WARN) {
            tag = TextUtils.isEmpty(tag) ? getTag(Thread.currentThread().getStackTrace()[3]) : tag;
            Log.w(tag, msg);
        }
    }

    public static void e(String msg) {
        if (DEFAULT_LEVEL <= LEVEL_ERROR) {
            StackTraceElement e = Thread.currentThread().getStackTrace()[3];
            Log.e(getTag(e), msg);
        }
    }

    public static void e(String tag, String msg) {
        if (DEFAULT_LEVEL <= LEVEL_ERROR) {
            tag = TextUtils.isEmpty(tag) ? getTag(Thread.currentThread().getStackTrace()[3]) : tag;
            Log.e(tag, msg);
        }
    }

    public static void e(Throwable t) {
        if (DEFAULT_LEVEL <= LEVEL_ERROR) {
            StackTraceElement e = Thread.currentThread().getStackTrace()[3];
            // t must not be null, because its message is read before logging.
            Log.e(getTag(e), t.getMessage(), t);
        }
    }

    public static void e(String tag, Throwable t) {
        if (DEFAULT_LEVEL <= LEVEL_ERROR) {
            tag = TextUtils.isEmpty(tag) ? getTag(Thread.currentThread().getStackTrace()[3]) : tag;
            Log.e(tag, t.getMessage(), t);
        }
    }

    public static String getTag(StackTraceElement e) {
        String fileName = e.getFileName();
        if (!TextUtils.isEmpty(fileName)) {
            // Keeps the text before the first dot, so a frame from MainActivity.java is tagged
            // MainActivity. A frame with no file name gets the fixed fallback string.
            return fileName.split("\\.")[0];
        } else {
            return "Uknown Source:";
        }

    }

}
