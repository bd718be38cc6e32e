/*
 * Asks the server for patch information for an app version and passes each PatchDownloadInfo to a
 * DataView; unlike its siblings it shows no loading and reports no error to the view.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StringRequestImpl implements StringRequest
{
    @Override
    public Subscription request(DataView disposer, final String appVersion)
    {
        return ApiClient.getDefaultClient().getPatchVersion(appVersion)
                .doOnSubscribe(new StringRequestNoopAction(this)).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new StringRequestErrorAction(this)).subscribe(new PatchDownloadSubscriber(this, disposer));
    }
}
