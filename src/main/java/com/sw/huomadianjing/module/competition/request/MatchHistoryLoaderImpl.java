package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.view.DataView;
import com.sw.huomadianjing.bean.WZRYMatchHistory;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MatchHistoryLoaderImpl implements MatchHistoryLoader<WZRYMatchHistory> {

    /**
     * Passes page and pageSize to getWzryMatchHistory. The start action comes before the
     * scheduler; the logger and the subscriber come after it.
     */
    @Override
    public Subscription load(DataView callback,int page,int pageSize) {
       return ApiClient.getDefaultClient()
                .getWzryMatchHistory(page,pageSize)
                .b(new MatchHistoryStartAction(this,callback))

                .d(AndroidSchedulers.mainThread())
                .b(new MatchHistoryErrorLogger(this))
                .b(new MatchHistorySubscriber(this,callback));

    }
}
