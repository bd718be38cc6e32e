package com.sw.huomadianjing.module.competition.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class RoleLoaderImpl implements RoleLoader<WZRYRole> {

    /**
     * Passes name, rals and area to getRoleByArea in that order. The start action comes before the
     * scheduler; the logger and the subscriber come after it.
     */
    @Override
    public Subscription load(DataView callback,String name,int rals,int area) {
       return ApiClient.getDefaultClient()
                .getRoleByArea(name,rals,area)
                .doOnSubscribe(new RoleStartAction(this,callback))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new RoleErrorLogger(this))
                .subscribe(new RoleSubscriber(this,callback));
    }
}
