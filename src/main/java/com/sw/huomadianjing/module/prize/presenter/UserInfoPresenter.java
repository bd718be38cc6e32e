/*
 * Submits a prize claim once, at construction, and mirrors it on the view. Loading shows on
 * subscribe and is hidden on completion or error, and the reply goes to onUserInfoLoaded.
 */
package com.sw.huomadianjing.module.prize.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.prize.model.UserInfoFetcher;
import com.sw.huomadianjing.module.prize.model.UserInfoFetcherBase;
import com.sw.huomadianjing.module.prize.input.UserInfoCallback;

public class UserInfoPresenter extends BasePresenter<UserInfoCallback, UserPersonalInfo> implements UserInfoView {

    private UserInfoFetcherBase fetcher = new UserInfoFetcher();


    public UserInfoPresenter(UserInfoCallback view, int userId, int bindUid, int gameId, String serverId, String accountId, String type,
                             String icon, String name, String gameName, String bindGid, String bindSid, String bindUsername, String bindQuestion,
                             String bindAnswer, String lookUsername, String lookPassword, String lookQuestion, String lookAnswer) {
        super(view);
        // A bindUid of -1 selects the accept call, and any other value the exchange call.
        fetcher.fetch(this, userId, bindUid, gameId, serverId, accountId, type, icon, name, gameName, bindGid, bindSid, bindUsername, bindQuestion,
                bindAnswer, lookUsername, lookPassword, lookQuestion, lookAnswer);
    }

    @Override
    public void showLoading() {
        // Runs twice per request, since UserInfoFetcher chains two loading actions.
        view.showLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
        view.hideLoading();
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // Rx delivers either onError or onComplete, so each path hides the loading indicator.
        view.hideLoading();
    }

    @Override
    public void showData(UserPersonalInfo info) {
        // Unlike the other callbacks here, this does not call the superclass method.
        view.onUserInfoLoaded(info);
    }
}
