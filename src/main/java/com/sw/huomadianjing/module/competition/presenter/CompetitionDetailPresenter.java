/*
 * Fetches match details on construction and shows them through the view, which it also holds as a
 * CompetitionDetailActivity. On success the data goes to showDetail. On error the activity is
 * finished and a short toast reports the failure.
 */
package com.sw.huomadianjing.module.competition.presenter;

import android.widget.Toast;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.CompetitionDetail;
import com.sw.huomadianjing.module.competition.request.CompetitionDetailApi;
import com.sw.huomadianjing.module.competition.request.CompetitionDetailApiImpl;
import com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivity;
import com.sw.huomadianjing.module.competition.view.CompetitionDetailView;

public class CompetitionDetailPresenter extends BasePresenter<CompetitionDetailView, CompetitionDetail.DataEntity> implements PresenterLifecycle {
    private CompetitionDetailApi model;
    private CompetitionDetailActivity activity;

    public CompetitionDetailPresenter(CompetitionDetailView view, int matchId, int userId) {
        super(view);
        model = new CompetitionDetailApiImpl();
        model.fetchDetail(this, matchId, userId);
        // The cast requires the view to be a CompetitionDetailActivity; any other
        // CompetitionDetailView throws ClassCastException here, after the fetch has started.
        activity = (CompetitionDetailActivity) view;
    }

    @Override
    public void showData(CompetitionDetail.DataEntity data) {
        super.showData(data);
        activity.showDetail(data);
    }

    @Override
    public void showError(String error) {
        super.showError(error);
        // The activity is finished first and then still serves as the toast's context.
        activity.finish();
        Toast.makeText(activity, "赛事详情获取失败", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // This override, like onComplete below, only defers to the base class.
        super.showLoading();
    }

    @Override
    public void onComplete() {
        super.onComplete();
    }

}
