package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.WZRYMatchHistory;
import com.sw.huomadianjing.module.competition.request.MatchHistoryLoader;
import com.sw.huomadianjing.module.competition.request.MatchHistoryLoaderImpl;
import com.sw.huomadianjing.module.competition.view.MatchHistoryView;

/**
 * Fetches match history for a game and rank when built, and passes the result straight to the
 * view.
 */
public class WzryMatchHistoryPresenter extends BasePresenter<MatchHistoryView, WZRYMatchHistory> implements PresenterLifecycle {
    private MatchHistoryLoader model;

    public WzryMatchHistoryPresenter(MatchHistoryView view, int game, int rank) {
        super(view);
        model = new MatchHistoryLoaderImpl();
        model.load(this, game, rank);
    }

    @Override
    public void showData(WZRYMatchHistory data) {
        // Loading is not hidden here, unlike in the role and server presenters.
        view.showMatchHistory(data);
    }


}
