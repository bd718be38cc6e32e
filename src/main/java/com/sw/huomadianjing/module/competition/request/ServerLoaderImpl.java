package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.view.DataView;
import com.sw.huomadianjing.bean.WZRYServer;
import com.sw.huomadianjing.network.api.ApiClient;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ServerLoaderImpl implements ServerLoader<List<WZRYServer.Data>> {

    @Override
    public Subscription load(DataView callback,int id) {

        return ApiClient.getDefaultClient()
                .getWzryServer(id)
                .b(new ServerStartAction(this,callback))
                .d(AndroidSchedulers.mainThread())
                .b(new ServerErrorLogger2(this))
                .p(new ServerDataExtractor(this))
                .b(new ServerSubscriber(this,callback));
    }
}
