/*
 * Logs a tag list on whatever thread runs it. On success, a non-null list becomes "Tags:" followed
 * by one line per tag; on failure, a fixed message is logged.
 */
package com.sw.huomadianjing.tinker.app;

import com.facebook.stetho.common.LogUtil;

import java.util.List;

class TagListRunnable implements Runnable{
    final TagListCallback owner;
    final List tags;
    final boolean success;
    TagListRunnable(final TagListCallback owner, final boolean success, final  List tags) {
        this.owner=owner;
        this.success=success;
        this.tags=tags;
    }

    @Override
    public void run() {
        if (success) {
            if (tags != null) {
                StringBuilder allTags = new StringBuilder();
                allTags.append("Tags:");
                // For example, tags [a, b] log as "Tags:\na\nb"; an empty list logs just "Tags:",
                // and a null list on success logs nothing.
                for (int i = 0; i < tags.size(); i++) {
                    // Each element is cast to String, so a non-String entry throws
                    // ClassCastException here.
                    allTags.append("\n" + (String) tags.get(i));
                }

                LogUtil.e( allTags.toString());
            }
        } else {
            LogUtil.e("Tags获取失败");
        }
    }
}
