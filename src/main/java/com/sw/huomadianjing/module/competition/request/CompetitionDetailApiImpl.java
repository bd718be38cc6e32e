package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.CompetitionDetail;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompetitionDetailApiImpl implements CompetitionDetailApi<CompetitionDetail.DataEntity> {

    @Override
    public Subscription fetchDetail(final DataView<CompetitionDetail.DataEntity> view, int game_id, int competiton_id) {
        // The start action follows the step taking AndroidSchedulers.mainThread(), unlike the list
        // and ad requests. The mapper unwraps CompetitionDetail so the subscriber's DataEntity
        // cast holds.
        Subscription request = ApiClient.getDefaultClient().getCompetitionDetail(game_id, competiton_id)
                .d(AndroidSchedulers.mainThread())
                .b(new CompetitionDetailStartAction(this, view))
                .b(new CompetitionDetailErrorAction(this))
                .p(new CompetitionDetailMapper(this))
                .b(new CompetitionDetailSubscriber(this, view));

        return request;
    }


}
