/*
 * Fetches ads for a location from the default ApiClient and feeds them to the view. showLoading
 * runs on subscribe, and results and errors arrive on the main thread. Each BannerAdResult is
 * reduced to its ad list before showData.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class AdApiImpl implements AdApi<AdResult.AdsEntity> {

    @Override
    public Subscription fetchAds(final DataView<AdResult.AdsEntity> view, int location) {
        return ApiClient.getDefaultClient().getAdsInfos(location)
                .doOnSubscribe(new AdStartAction(this, view))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new AdErrorAction(this))
                .map(new AdListMapper(this))
                .subscribe(new AdSubscriber(this, view));
    }
}
