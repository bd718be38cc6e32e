/*
 * Two constructors start different ScheduleRequest calls. The first fetches the schedule for a
 * team and competition. The second fetches results only when api_action equals
 * checkEncourageOrderState. Both log the two ids they receive. Success goes to onApplyResult; an
 * error runs the base handling and then hides loading.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.module.competition.request.ScheduleApi;
import com.sw.huomadianjing.module.competition.request.ScheduleRequest;
import com.sw.huomadianjing.module.competition.view.ApplyResultView;

public class EncourageOrderStatePresenter extends BasePresenter<ApplyResultView, BaseResult> implements PresenterLifecycle {

    private final String actionName = "checkEncourageOrderState";
    ScheduleApi model;

    public EncourageOrderStatePresenter(ApplyResultView view, String teamId, String competitionId) {
        super(view);
        model = new ScheduleRequest();
        model.fetchSchedule(this, teamId, competitionId);
        LogUtil.e("check id:" + teamId);
        LogUtil.e("check sign:" + competitionId);
    }

    public EncourageOrderStatePresenter(ApplyResultView view, String competitionId, String orderId, String api_action) {
        super(view);
        model = new ScheduleRequest();
        // Any other api_action starts no request, leaving the presenter idle apart from the
        // logging below.
        if (actionName.equals(api_action)) {
            model.fetchResults(this, competitionId, orderId);
        }
        LogUtil.e("check id:" + competitionId);
        LogUtil.e("check sign:" + orderId);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        view.hideLoading();
    }

    @Override
    public void showData(BaseResult result) {
        // The success path does not hide loading, unlike showError, and the base showData is not
        // called.
        view.onApplyResult(result);
    }
}
