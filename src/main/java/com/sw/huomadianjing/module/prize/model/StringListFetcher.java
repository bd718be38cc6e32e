/*
 * Fetches a string list, either game servers or a user's bound games, for a DataView. Each
 * response is cast to GameServer and reduced to its data list by ServerDataMapper.
 */
package com.sw.huomadianjing.module.prize.model;

import java.util.List;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class StringListFetcher implements ListFetcher<List<String>> {
    /**
     * Holds the observable of the latest fetch; each call replaces it.
     */
    Observable observable;

    @Override
    public Subscription fetch(DataView<List<String>> callback, int tag, int catalog) {
        // A tag of -1 asks for the game server list by catalog. Any other tag goes to
        // getUserBindedGames together with catalog.
        if (tag == -1) {
            observable = ApiClient.getDefaultClient().loadGameServers(catalog);
        } else {
            observable = ApiClient.getDefaultClient().getUserBindGames(tag, catalog);
        }

        // The map sits after observeOn, so ServerDataMapper's toast is raised on the main thread.
        // Loading shows on subscribe, and errors are logged before StringListSubscriber gets them.
        return observable
                .doOnSubscribe(new StringListStartAction(this,callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorLogger(this))
                .map(new ServerDataMapper(this,catalog))
                .subscribe(new StringListSubscriber(this,callback));
    }
}
