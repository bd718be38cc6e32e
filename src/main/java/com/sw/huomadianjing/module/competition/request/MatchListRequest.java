package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

/**
 * Returns the Subscription so the caller can unsubscribe. page goes before pageSize here, matching
 * jumpWzryMatchRanking's argument order.
 */
public class MatchListRequest implements RoleQueryLoader<BaseResult> {

    @Override public rx.Subscription load(DataView c, String name, int page, int pageSize) {
        return ApiClient.getDefaultClient()
                .jumpWzryMatchRanking(name, page, pageSize)
                .doOnSubscribe(new MatchListStartAction(this, c))
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .doOnError(new MatchListErrorAction(this))
                .subscribe(new MatchListSubscriber(this, c));
    }

}
