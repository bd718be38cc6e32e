/*
 * Loads city data for a DataView. The loadCity response is moved to the main thread and logged on
 * error. ProvinceExtractor then reduces it to its province list, and CityPickSubscriber passes
 * that list on.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.CityPick;
import com.sw.huomadianjing.network.api.ApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CityPickLoader implements CityPickRequest<List<CityPick.ProvinceEntity>> {

    @Override
    public Subscription load(DataView<List<CityPick.ProvinceEntity>> callback) {

      // The map sits below doOnError, so an exception inside ProvinceExtractor bypasses the logger
      // and reaches the subscriber's onError.
      return ApiClient.getDefaultClient()
               .loadCity()
               .doOnSubscribe(new CityPickStartAction(this,callback))
               .observeOn(AndroidSchedulers.mainThread())
               .doOnError(new CityPickErrorLogger(this))
               .map(new ProvinceExtractor(this))
               .subscribe(new CityPickSubscriber(this,callback));

    }
}
