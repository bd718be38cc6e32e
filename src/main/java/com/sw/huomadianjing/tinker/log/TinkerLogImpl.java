/*
 * Each log call goes to android.util.Log at the same level, with its message built by the shared
 * formatter below. printErrStackTrace logs at error level and passes the throwable so that logcat
 * prints its stack trace.
 */
package com.sw.huomadianjing.tinker.log;

import android.util.Log;

import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Sends Tinker's log lines to logcat; format arguments are applied when given.
 */
public class TinkerLogImpl implements TinkerLog.TinkerLogImp {

    /**
     * With no arguments the format string is returned unchanged, so a message with a literal %
     * sign is not parsed. With arguments, a pattern that does not match them throws an
     * IllegalFormatException from the log call itself.
     */
    private static String format(String format, Object... params) {
        return (params == null || params.length == 0) ? format : String.format(format, params);
    }

    @Override
    public void v(String tag, String format, Object... params) {
        Log.v(tag, format(format, params));
    }

    @Override
    public void i(String tag, String format, Object... params) {
        Log.i(tag, format(format, params));
    }

    @Override
    public void w(String tag, String format, Object... params) {
        Log.w(tag, format(format, params));
    }

    @Override
    public void d(String tag, String format, Object... params) {
        Log.d(tag, format(format, params));
    }

    @Override
    public void e(String tag, String format, Object... params) {
        Log.e(tag, format(format, params));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... params) {
        Log.e(tag, format(format, params), tr);
    }
}
