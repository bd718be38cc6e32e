/*
 * Starts no request of its own: the constructor calls the view's onRefresh once, so refreshing
 * begins as soon as the presenter exists.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.module.competition.view.RefreshView;

public class CompetitionInitPresenter extends BasePresenter<RefreshView, Void> implements CompetitionMarkerPresenter {

    public CompetitionInitPresenter(RefreshView view) {
        super(view);
        view.onRefresh();
    }
}
