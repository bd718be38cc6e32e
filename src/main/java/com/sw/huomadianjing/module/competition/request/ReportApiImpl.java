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
        // No start action is chained, so the view gets no showLoading before submitAward.
        Subscription request = ApiClient.getDefaultClient().submitAward(competition_id, content, user_id, status)
                .d(AndroidSchedulers.mainThread())
                .b(new ReportErrorAction(this))
                .b(new ReportSubscriber(this, view));

        return request;
    }
}
