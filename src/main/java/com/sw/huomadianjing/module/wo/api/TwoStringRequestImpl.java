/*
 * Queries business data for a third-party site and a user, wiring the BusinessBean reply to a
 * DataView.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BusinessBean;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TwoStringRequestImpl implements TwoStringRequest<BusinessBean>
{
    /**
     * userId is parsed with Integer.parseInt while request builds the chain, so "42" becomes 42,
     * and a non-numeric or null userId throws NumberFormatException to the caller instead of
     * reaching showError.
     */
    @Override
    public Subscription request(DataView<BusinessBean> disposer, String thirdSiteId, String userId)
    {
        // thirdSiteId, then userId, go to queryBusiness. BusinessStartAction shows loading and
        // BusinessSubscriber delivers the result.
        return ApiClient.getDefaultClient().queryBusiness(thirdSiteId, Integer.parseInt(userId))
                .doOnSubscribe(new BusinessStartAction(this, disposer)).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new BusinessErrorAction(this))
                .subscribe(new BusinessSubscriber(this, disposer));
    }
}
