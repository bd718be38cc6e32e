package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.VersionInfo;

/**
 * Takes the current app version that the server offers.
 */
public interface VersionView extends ViewCallback {
    void showVersion(VersionInfo.AppVersion versionInfo);
}
