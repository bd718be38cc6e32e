/*
 * doOnSubscribe hook of the game-server chain: calls showLoading on the view as the chain is
 * subscribed, before the server list arrives.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;

import rx.functions.Action0;

class GameServerStartAction implements Action0 {
    final GameServerApiImpl api;
    final DataView callback;

    GameServerStartAction(GameServerApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void call() {
        callback.showLoading();
    }
}
