/*
 * Fetches one page of a user's bean log for a time range and type, shows loading on subscribe,
 * logs errors, then lets ShunBeanListSubscriber report on the main thread.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.ShunBeanList;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class ShunBeanListApiImpl implements ShunBeanListApi<ShunBeanList> {

  @Override
  public Subscription fetchShunBeanList(DataView<ShunBeanList> callback, int userId, String beginTime,
                                     String endTime, String type, int pageIndex, int pageSize) {
    // The time strings, type and page values go to getUserBeanLog unchanged, in the same order as
    // the interface declares them.
    return ApiClient.getDefaultClient()
        .getUserBeanLog(userId, beginTime,
            endTime, type,
            pageIndex, pageSize)
        .doOnSubscribe(new ShunBeanListStartAction(this, callback))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new ShunBeanListErrorAction(this))
        .subscribe(new ShunBeanListSubscriber(this, callback));
  }
}
