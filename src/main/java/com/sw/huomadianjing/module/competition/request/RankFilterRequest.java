package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RankFilterRequest implements RankFilterApi<BaseResult>
{

    @Override
    public Subscription fetchRankFiltered(DataView dataView, String serverId, String account, String roleName, String grading, int gameId, int level, int userId, int iosOrAndroid)
    {
        // Arguments go through in interface order. serverId, account, roleName and grading are all
        // Strings, and gameId, level, userId and iosOrAndroid are all ints, so misordering compiles
        // silently.
        return ApiClient.getDefaultClient().bindGameAccount(serverId, account, roleName, grading, gameId, level, userId, iosOrAndroid)
                .doOnSubscribe(new RankFilterStartAction(this, dataView))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new RankFilterErrorAction(this))
                .subscribe(new RankFilterSubscriber(this, dataView));
    }
}
