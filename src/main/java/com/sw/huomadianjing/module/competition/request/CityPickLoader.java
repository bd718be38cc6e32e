package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.view.DataView;
import com.sw.huomadianjing.bean.CityPick;
import com.sw.huomadianjing.network.api.ApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CityPickLoader implements CityPickRequest<List<CityPick.ProvinceEntity>> {

    /**
     * ProvinceExtractor turns each CityPick into its provinces list, which is the type
     * CityPickSubscriber casts to. The start action is chained before the scheduler.
     */
    @Override
    public Subscription load(DataView<List<CityPick.ProvinceEntity>> callback) {

      return ApiClient.getDefaultClient()
               .getCityList()
               .b(new CityPickStartAction(this,callback))
               .d(AndroidSchedulers.mainThread())
               .b(new CityPickErrorLogger(this))
               .p(new ProvinceExtractor(this))
               .b(new CityPickSubscriber(this,callback));

    }
}
