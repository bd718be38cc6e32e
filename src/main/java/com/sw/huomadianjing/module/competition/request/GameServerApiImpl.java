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
        // GameServerDataMapper may return null after its toast. The subscriber passes whatever it
        // gets to showData with no null check.
        Subscription request = ApiClient.getDefaultClient().getGameServerById(gameId)
                .b(new GameServerStartAction(this, view))
                .d(AndroidSchedulers.mainThread())
                .b(new GameServerErrorAction(this))
                .p(new GameServerDataMapper(this))
                .b(new GameServerSubscriber(this, view));
        return request;
    }
}
