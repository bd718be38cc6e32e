/*
 * Fetches a user's profile and, when it arrives, stores it as the current user. LoginResultMapper
 * unwraps the payload, and UserInfoSubscriber calls saveUserInfo and then showData; no loading
 * state is shown.
 */
package com.sw.huomadianjing.module.wo.api;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.bean.LoginResult;
import com.sw.huomadianjing.utils.User;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UserInfoApiImpl implements UserInfoApi<LoginResult.data> {

  @Override
  public Subscription fetchUserInfo(DataView<LoginResult.data> callback, int userId) {
    return ApiClient.getDefaultClient()
        .getUserMsg(userId)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new UserInfoErrorAction(this))
        .map(new LoginResultMapper(this))
        .subscribe(new UserInfoSubscriber(this, callback));
  }

  /**
   * Updates User.INSTANCE before currentUserId, so if the id conversion throws, the User update
   * has already happened; data.currentUser must be non-null.
   */
  final void saveUserInfo(LoginResult.data data) {
    LogUtil.e(data.toString());
    User.INSTANCE.updateUserInfo(data);
    AppConstants.currentUserId = Integer.valueOf(data.currentUser.userId);
  }
}
