/*
 * Runs one tag operation on the push agent's tag manager when the Single is subscribed, chosen by
 * an integer code, then asks the app to list the current tags. Each change reports to the
 * TagResultCallback built in the constructor, and the list result goes to TagListCallback.
 */
package com.sw.huomadianjing.tinker.app;

import com.facebook.stetho.common.LogUtil;
import com.umeng.message.tag.TagManager;

import rx.Single;
import rx.SingleSubscriber;

class TagTask implements Single.OnSubscribe {
    final SimpleAppLike app;
     final int operation;
     final String[] tags;
    TagManager.TCallBack callback;
    TagTask(SimpleAppLike simpleAppLike, int operation, String... tags) {
        this.app=simpleAppLike;
        this.operation = operation;
        this.tags = tags;
        // One callback per task, created here so every operation in this task reports to the same
        // object.
        this.callback = new TagResultCallback(this);
    }

    @Override
    public void call(Object subscriber) {
        runTagOperation((SingleSubscriber) subscriber);
    }

    public void runTagOperation(SingleSubscriber subscriber) {
        try {
            // Codes: 1 add, 2 delete, 4 update, 8 reset (tags ignored). Any other value skips the
            // switch but still lists tags. For example, DeviceTokenCallback passes 4 with the
            // province tag, the city tag and "switch_match".
            switch (operation) {
                case 1:
                    LogUtil.e("try to add");
                    app.mPushAgent.getTagManager().add(callback, tags);
                    break;
                case 2:
                    LogUtil.e("try to delete");
                    app.mPushAgent.getTagManager().delete(callback, tags);
                    break;
                case 4: {
                    LogUtil.e("try to update");
                    app.mPushAgent.getTagManager().update(callback, tags);
                }
                break;
                case 8: {
                    LogUtil.e("try to reset");
                    app.mPushAgent.getTagManager().reset(callback);
                }
                break;
            }
            app.listTag();
        } catch (Exception e) {
            e.printStackTrace();

        }
    }


}
