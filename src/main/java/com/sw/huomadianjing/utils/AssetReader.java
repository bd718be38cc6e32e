/*
 * Opens a named asset and returns what b.b makes of its stream, after passing the file name to
 * c.a; on any exception it hands the error to c.b and returns an empty string.
 */
package com.sw.huomadianjing.utils;

import android.content.Context;

import cn.qqtheme.framework.util.b;
import cn.qqtheme.framework.util.c;

/**
 * asset文件读取
 */
public class AssetReader {

    /**
     * 读取asset文件，转化成String
     */
    public static String readAssetAsText(Context context, String fileName) {
        c.a("read assets file as text: " + fileName);
        String data = "";
        try {
            data = b.b(context.getAssets().open(fileName));
        } catch (Exception e) {
            c.b(e);
        }
        return data;
    }
}
