/*
 * Fetches one user's sign-in info and hands it to a DataView through SignSubscriber, with no
 * loading hook.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SignBean;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class SignRequestImpl implements SignRequest<SignBean>
{
    @Override
    public Subscription request(DataView<SignBean> disposer, int userId)
    {
        // observeOn comes first, so the error log, the identity map and delivery all run on the
        // main thread.
        return ApiClient.getDefaultClient().getUserSignInfo(userId).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new SignErrorAction(this)).map(new SignIdentityFunc(this))
                .subscribe(new SignSubscriber(this, disposer));
    }
}
