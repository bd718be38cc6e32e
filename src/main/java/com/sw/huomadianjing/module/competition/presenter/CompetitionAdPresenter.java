/*
 * Requests the ad list from AdApiImpl on construction and hands it to AdListView.showAds. On error
 * the view gets null instead, so showAds must cope with a missing list.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.AdResult;
import com.sw.huomadianjing.module.competition.request.AdApi;
import com.sw.huomadianjing.module.competition.request.AdApiImpl;
import com.sw.huomadianjing.module.competition.view.AdListView;

import java.util.List;

public class CompetitionAdPresenter extends BasePresenter<AdListView, List<AdResult.AdsEntity>> implements PresenterLifecycle {
    private AdApi model;

    public CompetitionAdPresenter(AdListView view) {
        super(view);
        model = new AdApiImpl();
        // The second argument is always 1 here.
        model.fetchAds(this, 1);
    }

    @Override
    public void showData(List<AdResult.AdsEntity> data) {
        super.showData(data);
        view.showAds(data);
    }

    @Override
    public void showError(String error) {
        // The base showError is not called; a null list is the only failure signal the view
        // receives.
        view.showAds(null);
    }
}
