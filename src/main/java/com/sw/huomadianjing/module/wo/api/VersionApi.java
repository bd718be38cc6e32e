/*
 * Contract for fetching the current app version for a given name and channel.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface VersionApi<T> {
  Subscription fetchAppVersion(DataView<T> callback,
                            String name, String channel);

}
