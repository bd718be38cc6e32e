package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.WZRYMatchHistory;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MatchHistoryLoaderImpl implements MatchHistoryLoader<WZRYMatchHistory> {

    /**
     * Passes matchId and userId to getUserWzryMatchGame. The start action comes before the
     * scheduler; the logger and the subscriber come after it.
     */
    @Override
    public Subscription load(DataView callback,int matchId,int userId) {
       return ApiClient.getDefaultClient()
                .getUserWzryMatchGame(matchId,userId)
                .doOnSubscribe(new MatchHistoryStartAction(this,callback))

                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new MatchHistoryErrorLogger(this))
                .subscribe(new MatchHistorySubscriber(this,callback));

    }
}
