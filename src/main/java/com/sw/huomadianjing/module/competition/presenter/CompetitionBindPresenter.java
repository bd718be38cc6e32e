/*
 * Starts a MatchListRequest, typed as RoleQueryLoader, in the constructor with cookies, matchId
 * and userId. On success it hides the view's loading state and then passes the result to
 * onRejectResult.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.MatchListRequest;
import com.sw.huomadianjing.module.competition.request.RoleQueryLoader;
import com.sw.huomadianjing.module.competition.view.BaseResultActionView;

public class CompetitionBindPresenter extends BasePresenter<BaseResultActionView, BaseResult> implements PresenterLifecycle {

    private RoleQueryLoader model;

    public CompetitionBindPresenter(BaseResultActionView view, String cookies, int matchId, int userId) {
        super(view);
        model = new MatchListRequest();
        model.load(this, cookies, matchId, userId);
    }

    @Override
    public void showData(BaseResult result) {
        // Loading is hidden before onRejectResult reacts. The base showData is not called, so only
        // these two view calls run.
        view.hideLoading();
        view.onRejectResult(result);
    }
}
