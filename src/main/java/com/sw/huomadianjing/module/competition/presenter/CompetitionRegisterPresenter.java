/*
 * Fetches through BaseResultLoader, typed as StatsApi, with cookies, matchId and userId at
 * construction. On success it hides the view's loading and then passes the result to
 * onAcceptResult.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.BaseResultLoader;
import com.sw.huomadianjing.module.competition.request.StatsApi;
import com.sw.huomadianjing.module.competition.view.BaseResultActionView;

public class CompetitionRegisterPresenter extends BasePresenter<BaseResultActionView, BaseResult> implements PresenterLifecycle {

    private StatsApi model;

    public CompetitionRegisterPresenter(BaseResultActionView view, String cookies, int matchId, int userId) {
        super(view);
        model = new BaseResultLoader();
        model.fetchStats(this, cookies, matchId, userId);
    }

    @Override
    public void showData(BaseResult result) {
        // Loading is hidden before onAcceptResult runs. The base showData is skipped, so only
        // these view calls happen.
        view.hideLoading();
        view.onAcceptResult(result);
    }
}
