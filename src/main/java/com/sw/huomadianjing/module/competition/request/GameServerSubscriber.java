/*
 * Terminal subscriber of the game-server chain: each server list, null included, goes to showData
 * and a failure goes to showError. Completion is not forwarded to the view.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.GameServerById;

import java.util.List;

import rx.Subscriber;

class GameServerSubscriber extends Subscriber {
    final GameServerApiImpl api;
    final DataView callback;

    GameServerSubscriber(GameServerApiImpl api, DataView callback) {
        this.api = api;
        this.callback = callback;
    }

    @Override
    public void onNext(Object data) {
        deliverList((List<GameServerById.Data>)data);
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
        // Shows only the localized message, which is null for a throwable built without one.
        callback.showError(e.getLocalizedMessage());
    }

    public void deliverList(List<GameServerById.Data> data) {
        callback.showData(data);
    }
}
