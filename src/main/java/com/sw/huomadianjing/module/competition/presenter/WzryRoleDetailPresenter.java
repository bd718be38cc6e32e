/*
 * The constructor starts fetchMatchList on RoleListRequest, typed as MatchListApi, with cookies,
 * matchId and userId. Only the success path hides loading in this class; on failure, any hiding is
 * left to the base showError.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.module.competition.request.MatchListApi;
import com.sw.huomadianjing.module.competition.request.RoleListRequest;
import com.sw.huomadianjing.module.competition.view.RoleView;

/**
 * Fetches role data for a match and user through RoleListRequest, hides loading, then shows it
 * via showRole.
 */
public class WzryRoleDetailPresenter extends BasePresenter<RoleView, WZRYRole> implements PresenterLifecycle {


    private MatchListApi model;

    public WzryRoleDetailPresenter(RoleView view, String cookies, int matchId, int userId) {
        super(view);
        model = new RoleListRequest();
        model.fetchMatchList(this, cookies, matchId, userId);
    }



    @Override
    public void showData(WZRYRole data) {
        view.hideLoading();
        view.showRole(data);
    }
}
