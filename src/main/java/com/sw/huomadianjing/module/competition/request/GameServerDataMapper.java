/*
 * Map step of the game-server chain that unwraps each GameServerById to its data list.
 */
package com.sw.huomadianjing.module.competition.request;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.GameServerById;

import java.util.List;

import rx.functions.Func1;

class GameServerDataMapper implements Func1 {
    final GameServerApiImpl api;

    GameServerDataMapper(GameServerApiImpl api) {
        this.api = api;
    }

    @Override
    public Object call(Object data) {
        return extractData((GameServerById)data);
    }

    public List<GameServerById.Data> extractData(GameServerById data) {
        // With no data, the response's message is shown as a short Toast, and null still passes on
        // to showData.
        if (data.data == null) {
            Toast.makeText(AppHelper.getContext(), data.message, Toast.LENGTH_SHORT).show();
        }
        return data.data;
    }
}
