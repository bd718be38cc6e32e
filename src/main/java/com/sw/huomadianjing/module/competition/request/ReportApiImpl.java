/*
 * Looks up a role through getRole for a user, game account, server and game. It hands the
 * BaseResult, completion or error to the view on the main thread via ReportSubscriber, logging
 * errors first.
 */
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
    public Subscription report(final DataView view, int userId, String gameAccount, int serverId, int gameId) {
        // No start action is chained, so the view gets no showLoading before getRole.
        return ApiClient.getDefaultClient().getRole(userId, gameAccount, serverId, gameId)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ReportErrorAction(this))
                .subscribe(new ReportSubscriber(this, view));
    }
}
