/*
 * Fetches game servers for an id: showLoading fires on subscribe, the response moves to the main
 * thread, errors are logged, ServerDataExtractor unwraps the data list and ServerSubscriber
 * delivers it.
 */
package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.WZRYServer;
import com.sw.huomadianjing.network.api.ApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ServerLoaderImpl implements ServerLoader<List<WZRYServer.Data>> {

    @Override
    public Subscription load(DataView callback,int id) {

        // The extractor runs below observeOn, which keeps its toast on the main thread.
        return ApiClient.getDefaultClient()
                .getWzryGameServers(id)
                .doOnSubscribe(new ServerStartAction(this,callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ServerErrorLogger2(this))
                .map(new ServerDataExtractor(this))
                .subscribe(new ServerSubscriber(this,callback));
    }
}
