/*
 * Receives the tag list from the push tag manager and posts it, with its success flag, to the
 * app's handler for logging.
 */
package com.sw.huomadianjing.tinker.app;

import com.umeng.message.tag.TagManager;

import java.util.List;

class TagListCallback implements TagManager.TagListCallBack {
    final SimpleAppLike app;
    TagListCallback(SimpleAppLike simpleAppLike) {
        this.app=simpleAppLike;
    }

    @Override
    public void onMessage(boolean success, List<String> tags) {

        app.handler.post(new TagListRunnable(this,success,tags ));
    }
}
