/*
 * The constructor passes serverId, account, roleName, grading, gameId, level, userId and
 * iosOrAndroid unchanged to RankFilterRequest.fetchRankFiltered. The success path skips the base
 * showData and does not touch the loading state. Errors are handled only by the base class.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.RankFilterApi;
import com.sw.huomadianjing.module.competition.request.RankFilterRequest;
import com.sw.huomadianjing.module.competition.view.RoleServerView;

/**
 * Sends the game account binding on construction and hands the result to RoleServerView through
 * onRoleResult.
 */
public class TeamJoinPresenter extends BasePresenter<RoleServerView, BaseResult> implements PresenterLifecycle {

    private RankFilterApi model;

    public TeamJoinPresenter(RoleServerView view, String serverId, String account, String roleName, String grading, int gameId, int level, int userId, int iosOrAndroid) {
        super(view);
        model = new RankFilterRequest();
        model.fetchRankFiltered(this, serverId, account, roleName, grading, gameId, level, userId, iosOrAndroid);
    }

    @Override
    public void showData(BaseResult result) {
        view.onRoleResult(result);
    }
}
