/*
 * Subscriber for the tag Single that handlePushTags starts. An emitted item is cast to
 * SingleSubscriber and passed to handleTagResult, which only logs a success line. Errors are
 * logged with their message, and completion does nothing.
 */
package com.sw.huomadianjing.tinker.app;

import com.facebook.stetho.common.LogUtil;

import rx.SingleSubscriber;
import rx.Subscriber;

class TagSubscriber extends Subscriber {
    final SimpleAppLike app;
    TagSubscriber(SimpleAppLike simpleAppLike) {
        this.app=simpleAppLike;
    }

    @Override
    public void onNext(Object tagResult) {
        handleTagResult((SingleSubscriber) tagResult);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable throwable) {
        // String.valueOf turns a null message into the text "null" instead of throwing.
        LogUtil.e("TTAAGG" + "=handle tag onError:" + String.valueOf(throwable.getMessage()));
    }

    public void handleTagResult( SingleSubscriber tagResult) {
        LogUtil.e("TTAAGG=deal with tag succ, u can do sth else.");
    }
}
