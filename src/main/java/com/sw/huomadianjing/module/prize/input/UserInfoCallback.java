/*
 * View callback that delivers a loaded UserPersonalInfo.
 */
package com.sw.huomadianjing.module.prize.input;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.UserPersonalInfo;

public interface UserInfoCallback extends ViewCallback {
    void onUserInfoLoaded(UserPersonalInfo info);
}
