/*
 * At construction it forwards its seven request arguments unchanged to
 * HeroListRequest.fetchHeroes. A result goes through the base showData and then to onJoinResult.
 * showError only defers to the base class, so this class makes no view call on failure.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.HeroListApi;
import com.sw.huomadianjing.module.competition.request.HeroListRequest;
import com.sw.huomadianjing.module.competition.view.JoinResultView;

public class OrderCheckPresenter extends BasePresenter<JoinResultView,BaseResult> implements PresenterLifecycle {
    HeroListApi model;

    public OrderCheckPresenter(JoinResultView view, int type, String teamId, String userId, String targetUrl, int cityId, int gameId, String key) {
        super(view);
        model = new HeroListRequest();
        model.fetchHeroes(this, type, teamId, userId, targetUrl, cityId, gameId, key);
    }

    @Override
    public void showData(BaseResult result) {
        super.showData(result);
        view.onJoinResult(result);
    }

    @Override
    public void showError(String error) {
        super.showError(error);

    }
}
