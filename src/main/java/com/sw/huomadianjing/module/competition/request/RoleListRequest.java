package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RoleListRequest implements MatchListApi<WZRYRole>
{

    @Override
    public Subscription fetchMatchList(DataView<WZRYRole> callback, String cookies, int matchId, int userId)
    {
        // matchId is passed before userId. Both are int, so swapping them still compiles but sends
        // each value in the other's slot.
        return ApiClient.getDefaultClient().refreshRole(cookies, matchId, userId)
                .doOnSubscribe(new RoleListStartAction( this, callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new RoleListErrorAction(this))
                .subscribe(new RoleListSubscriber(this, callback));
    }
}
