/*
 * Passes the user info reply to the DataView's showData, completion to onComplete, and an error's
 * localized message to showError.
 */
package com.sw.huomadianjing.module.prize.model;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.UserPersonalInfo;

import rx.Subscriber;

class UserInfoSubscriber extends Subscriber {
    final UserInfoFetcher fetcher;
    final DataView callback;

    UserInfoSubscriber(UserInfoFetcher fetcher, DataView callback) {
        this.fetcher = fetcher;
        this.callback = callback;
    }

    @Override
    public void onCompleted() {
        callback.onComplete();
    }

    @Override
    public void onError(Throwable e) {
        callback.showError(e.getLocalizedMessage());
    }

    @Override
    public void onNext(Object o) {
        // The reply is cast and forwarded without a null check, so a null reply reaches showData.
        onInfo((UserPersonalInfo) o);
    }

    public void onInfo(UserPersonalInfo info) {
        callback.showData(info);
    }
}
