/*
 * Map step of the ad chain: unwraps each BannerAdResult into its data list.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.bean.BannerAdResult;

import java.util.List;

import rx.functions.Func1;

class AdListMapper implements Func1 {
    final AdApiImpl api;

    AdListMapper(AdApiImpl api) {
        this.api = api;
    }

    @Override
    public Object call(Object listWrapper) {
        // A response that is not a BannerAdResult fails this cast after doOnError, so onError gets
        // it without a log line.
        return extractAds((BannerAdResult) listWrapper);
    }

    public List<AdResult.AdsEntity> extractAds(BannerAdResult wrapper) {
        return wrapper.data;
    }
}
