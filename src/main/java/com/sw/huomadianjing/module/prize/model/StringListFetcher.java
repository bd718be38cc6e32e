package com.sw.huomadianjing.module.prize.model;

import java.util.List;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StringListFetcher implements ListFetcher<List<String>> {
    Observable observable;

    @Override
    public Subscription fetch(DataView<List<String>> callback, int tag, int index) {
        // A tag of -1 asks for the game server list by index. Any other tag goes to
        // getUserBindedGames together with index.
        if (tag == -1) {
            observable = ApiClient.getDefaultClient().loadGameServers(index);
        } else {
            observable = ApiClient.getDefaultClient().getUserBindGames(tag, index);
        }

        // ServerDataMapper turns each GameServer response into its data list before
        // StringListSubscriber gets it.
        return observable
                .doOnSubscribe(new StringListStartAction(this,callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorLogger(this))
                .map(new ServerDataMapper(this,index))
                .subscribe(new StringListSubscriber(this,callback));
    }
}
