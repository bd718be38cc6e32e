/*
 * Map step that unwraps VersionInfo to its data field; a null data passes on as is, and a null
 * info throws into VersionSubscriber.onError, skipping VersionErrorAction.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.VersionInfo;

import rx.functions.Func1;

 class VersionInfoMapper implements Func1<VersionInfo, VersionInfo.AppVersion> {
  final VersionApiImpl owner;

  VersionInfoMapper(VersionApiImpl owner) {
    this.owner = owner;
  }

  @Override
  public VersionInfo.AppVersion call(VersionInfo info) {
    return extractVersion(info);
  }

  public VersionInfo.AppVersion extractVersion(VersionInfo info) {
    return info.data;
  }
}
