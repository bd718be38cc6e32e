/*
 * Requests the current version for a name and channel, shows loading on subscribe, logs errors,
 * unwraps VersionInfo to its AppVersion through VersionInfoMapper, and hands it to
 * VersionSubscriber on the main thread.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.VersionInfo;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class VersionApiImpl implements VersionApi<VersionInfo.AppVersion> {

  @Override
  public Subscription fetchAppVersion(DataView<VersionInfo.AppVersion> callback,
                                   String name, String channel) {
    return ApiClient.getDefaultClient()
        .getCurrentVersion(name, channel)
        .doOnSubscribe(new VersionStartAction(this, callback))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new VersionErrorAction(this))
        .map(new VersionInfoMapper(this))
        .subscribe(new VersionSubscriber(this, callback));
  }
}
