/*
 * Fetches one page of competitions for a city, game and user, passing page and rows as given.
 * showLoading runs on subscribe, and results and errors arrive on the main thread. Each
 * CompetitionList is cut down to data.list before showData.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.network.api.ApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class CompetitionListApiImpl implements CompetitionListApi<List<CompetitionList.DataEntity.CompetitionListEntity>> {

    public CompetitionListApiImpl() {
    }

    @Override
    public Subscription fetchList(final DataView<List<CompetitionList.DataEntity.CompetitionListEntity>> view,
                              int cityId, String cityName, int gameId, int page, int rows, int userId) {
        // The literal "no-cache" goes first, ahead of the caller's arguments.
        return ApiClient.getDefaultClient().getCompetitionListByGame("no-cache", cityId, cityName, gameId, page, rows, userId)
                .doOnSubscribe(new CompetitionListStartAction(this, view))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new CompetitionListErrorAction(this))
                .map(new CompetitionListExtractor(this))
                .subscribe(new CompetitionListSubscriber(this, view));
    }
}
