/*
 * Uses MatchHistoryLoaderImpl through the MatchHistoryLoader interface, started once from the
 * constructor. showData bypasses the base class and does not hide loading, so the view manages its
 * own indicator. Errors follow the base showError.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.WZRYMatchHistory;
import com.sw.huomadianjing.module.competition.request.MatchHistoryLoader;
import com.sw.huomadianjing.module.competition.request.MatchHistoryLoaderImpl;
import com.sw.huomadianjing.module.competition.view.MatchHistoryView;

/**
 * Fetches a user's match history for a match when built, and passes the result straight to the
 * view.
 */
public class WzryMatchHistoryPresenter extends BasePresenter<MatchHistoryView, WZRYMatchHistory> implements PresenterLifecycle {
    private MatchHistoryLoader model;

    public WzryMatchHistoryPresenter(MatchHistoryView view, int matchId, int userId) {
        super(view);
        model = new MatchHistoryLoaderImpl();
        model.load(this, matchId, userId);
    }

    @Override
    public void showData(WZRYMatchHistory data) {
        view.showMatchHistory(data);
    }


}
