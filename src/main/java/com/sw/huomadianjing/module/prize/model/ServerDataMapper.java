package com.sw.huomadianjing.module.prize.model;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.GameServer;

import java.util.List;

import rx.functions.Func1;

/**
 * Unwraps a GameServer response to its list of strings.
 */
class ServerDataMapper implements Func1 {
    final StringListFetcher fetcher;
    final int catalog;
    ServerDataMapper(StringListFetcher fetcher,int catalog) {
        this.fetcher = fetcher;
        this.catalog = catalog;
    }

    @Override
    public Object call(Object o) {
        return extractData((GameServer) o);
    }

    public List<String> extractData(GameServer server) {
        // A null data list shows the server message as a toast, except when catalog is 3. Null is
        // still passed on.
        if (server.data == null && catalog != 3)
            Toast.makeText(AppHelper.getContext(), server.message, Toast.LENGTH_SHORT).show();
        return server.data;
    }
}
