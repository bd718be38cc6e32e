/*
 * Asks the server to refresh one user's access token, showing loading on subscribe, logging
 * errors, and handing the RefreshTokenResult or the error text to the view through
 * RefreshSubscriber.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.RefreshTokenResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RefreshRequestImpl implements RefreshRequest<RefreshTokenResult>
{
    @Override
    public Subscription request(DataView<RefreshTokenResult> disposer, int userId)
    {
        // userId goes to refreshAccessToken. RefreshSubscriber never calls onComplete, so the view
        // sees only data or error.
        return ApiClient.getDefaultClient().refreshAccessToken(userId)
                .doOnSubscribe(new RefreshStartAction(this, disposer)).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new RefreshErrorAction(this))
                .subscribe(new RefreshSubscriber(this, disposer));
    }
}
