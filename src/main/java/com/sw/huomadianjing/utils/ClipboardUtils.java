/*
 * Copies a string to the system clipboard as plain text with no label, then shows a short 复制成功
 * toast; both the clipboard service and the toast use AppHelper.getContext.
 */
package com.sw.huomadianjing.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;

public class ClipboardUtils {

    public static void copyToClipboard(String content) {
        ClipboardManager clipboardManager = (ClipboardManager) AppHelper.getContext()
                .getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, content);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(AppHelper.getContext(), "复制成功", Toast.LENGTH_SHORT).show();
    }

}
