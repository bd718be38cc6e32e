package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ReportApiImpl implements ReportApi<BaseResult> {

    public ReportApiImpl() {
    }

    @Override
    public Subscription report(final DataView view, int competition_id, String content, int user_id, int status) {
        // No start action is chained, so the view gets no showLoading before getRole.
        Subscription request = ApiClient.getDefaultClient().getRole(competition_id, content, user_id, status)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ReportErrorAction(this))
                .subscribe(new ReportSubscriber(this, view));

        return request;
    }
}
