/*
 * Fetches one match's detail for a match and user ID and calls showLoading on subscribe. It logs
 * errors and unwraps CompetitionDetail to its data entity for showData.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.CompetitionDetail;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompetitionDetailApiImpl implements CompetitionDetailApi<CompetitionDetail.DataEntity> {

    @Override
    public Subscription fetchDetail(final DataView<CompetitionDetail.DataEntity> view, int matchId, int userId) {
        // observeOn comes before doOnSubscribe here, but showLoading still runs when the chain is
        // subscribed, not on a scheduled main-thread pass.
        return ApiClient.getDefaultClient().getMatchDetail(matchId, userId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new CompetitionDetailStartAction(this, view))
                .doOnError(new CompetitionDetailErrorAction(this))
                .map(new CompetitionDetailMapper(this))
                .subscribe(new CompetitionDetailSubscriber(this, view));
    }


}
