package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.GameAccount;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GameAccountPageRequestImpl implements PageRequest<GameAccount>
{
    @Override
    public Subscription request(DataView<GameAccount> disposer,
                      final int userId,
                      final int gameId)
    {
        // userId and gameId go to getUserBindAccount in that order. The three hooks sit where other
        // requests put start, error and result handlers.
        return ApiClient.getDefaultClient().getUserBindAccount(userId, gameId)
                .doOnSubscribe(new GameAccountCompleteAction(this, disposer)).observeOn(AndroidSchedulers.mainThread())
                .doOnError(new GameAccountErrorAction(this))
                .subscribe(new GameAccountSubscriber(this, disposer));
    }
}
