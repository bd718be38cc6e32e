package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.RankFilterApi;
import com.sw.huomadianjing.module.competition.request.RankFilterRequest;
import com.sw.huomadianjing.module.competition.view.RoleServerView;

/**
 * Sends a filtered rank request on construction and hands the result to RoleServerView through
 * onRoleResult.
 */
public class TeamJoinPresenter extends BasePresenter<RoleServerView, BaseResult> implements PresenterLifecycle {

    private RankFilterApi model;

    public TeamJoinPresenter(RoleServerView view, String teamId, String uid, String sign, String key, int type, int city, int page, int size) {
        super(view);
        model = new RankFilterRequest();
        model.fetchRankFiltered(this, teamId, uid, sign, key, type, city, page, size);
    }

    @Override
    public void showData(BaseResult result) {
        view.onRoleResult(result);
    }
}
