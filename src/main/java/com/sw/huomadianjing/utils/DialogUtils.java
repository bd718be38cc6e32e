/*
 * Shows a message-only alert dialog, with no title or buttons, built on the context returned by
 * AppHelper.getContext.
 */
package com.sw.huomadianjing.utils;

import android.app.AlertDialog;

import com.sw.huomadianjing.app.AppHelper;

public class DialogUtils {

    public static void showAlertDialog(String content) {
        new AlertDialog.Builder(AppHelper.getContext())
                .setMessage(content)
                .create()
                .show();
    }

}
