package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

/**
 * Returns the Subscription so the caller can unsubscribe. matchId goes before userId here, matching
 * jumpWzryMatchRanking's argument order.
 */
public class MatchListRequest implements RoleQueryLoader<BaseResult> {

    @Override public rx.Subscription load(DataView callback, String cookies, int matchId, int userId) {
        return ApiClient.getDefaultClient()
                .jumpWzryMatchRanking(cookies, matchId, userId)
                .doOnSubscribe(new MatchListStartAction(this, callback))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new MatchListErrorAction(this))
                .subscribe(new MatchListSubscriber(this, callback));
    }

}
