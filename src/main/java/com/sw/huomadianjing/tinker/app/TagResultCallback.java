/*
 * Receives the outcome of a tag add, delete, update or reset started by TagTask, and logs the
 * result's text.
 */
package com.sw.huomadianjing.tinker.app;

import com.facebook.stetho.common.LogUtil;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

class TagResultCallback implements TagManager.TCallBack {
     final TagTask task;

    TagResultCallback(TagTask tagTask) {
        this.task = tagTask;
    }

    @Override
    public void onMessage(boolean success, ITagManager.Result result) {
        // A null result logs nothing, whatever the success flag says.
        if (result != null) {
            LogUtil.e(result.toString());
        }

    }
}
