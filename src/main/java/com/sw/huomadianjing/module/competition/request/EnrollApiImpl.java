package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class EnrollApiImpl implements EnrollApi<BaseResult> {

    public EnrollApiImpl() {
    }

    @Override
    public Subscription enroll(final DataView<BaseResult> view, int competitionID, String apply_name, String apply_mobile, String apply_id,
                           int apply_coach, int apply_servers, String apply_game_name, String apply_game_nickname,
                           String apply_position) {

        // No start action is chained, so the view gets no showLoading for an enrollment.
        // applyMatchNew takes the fields in the declared order, and reordering either list silently
        // swaps same-typed String arguments.
        Subscription request = ApiClient.getDefaultClient()
                .applyMatchNew(competitionID, apply_name, apply_mobile, apply_id, apply_coach,
                        apply_servers, apply_game_name, apply_game_nickname, apply_position)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ServerErrorLogger(this))
                .subscribe(new EnrollSubscriber(this, view));
        return request;
    }
}
