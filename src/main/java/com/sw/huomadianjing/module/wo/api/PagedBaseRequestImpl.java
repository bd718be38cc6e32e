/*
 * Sends a user's notice switch value to the server and connects the BaseResult reply to a
 * DataView: loading shows on subscribe, errors are logged, and PagedBaseSubscriber delivers data
 * or error text.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PagedBaseRequestImpl implements PagedBaseRequest<BaseResult>
{
    @Override
    public Subscription request(DataView<BaseResult> disposer, int userId, int noticeSwitch)
    {
        // userId, then noticeSwitch, go to setNoticeSwitch.
        return ApiClient.getDefaultClient().setNoticeSwitch(userId, noticeSwitch)
                .doOnSubscribe(new PagedBaseStartAction(this, disposer)).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new PagedBaseErrorAction(this))
                .subscribe(new PagedBaseSubscriber(this, disposer));
    }
}
