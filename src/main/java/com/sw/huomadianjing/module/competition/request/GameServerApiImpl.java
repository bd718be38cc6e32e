/*
 * Fetches one game's servers and calls showLoading on subscribe. On the main thread, errors are
 * logged and each GameServerById is unwrapped to its list for showData.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.GameServerById;
import com.sw.huomadianjing.network.api.ApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class GameServerApiImpl implements GameServerApi<List<GameServerById.Data>> {
    @Override
    public Subscription fetchServers(final DataView<List<GameServerById.Data>> view, int gameId) {
        // The map follows observeOn, so GameServerDataMapper runs on the main thread, where it may
        // show a Toast.
        return ApiClient.getDefaultClient().getServerByGameId(gameId)
                .doOnSubscribe(new GameServerStartAction(this, view))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new GameServerErrorAction(this))
                .map(new GameServerDataMapper(this))
                .subscribe(new GameServerSubscriber(this, view));
    }
}
