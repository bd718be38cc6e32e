package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RankFilterRequest implements RankFilterApi<BaseResult>
{

    @Override
    public Subscription fetchRankFiltered(DataView dataView, String playType, String area, String hero, String equip, int pageSize, int page, int userLevel, int state)
    {
        // Arguments go through in interface order. playType, area, hero and equip are all Strings,
        // and pageSize, page, userLevel and state are all ints, so misordering compiles silently.
        Subscription subscription = ApiClient.getDefaultClient().bindGameAccount(playType, area, hero, equip, pageSize, page, userLevel, state)
                .doOnSubscribe(new RankFilterStartAction(this, dataView))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new RankFilterErrorAction(this))
                .subscribe(new RankFilterSubscriber(this, dataView));
        return subscription;
    }
}
