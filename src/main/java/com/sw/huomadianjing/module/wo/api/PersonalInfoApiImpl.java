/*
 * Fetches identity details for a user: errors are logged, PersonalInfoMapper toasts a failure
 * message on the main thread, and PersonalInfoSubscriber passes only results carrying data on.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PersonalInfoApiImpl implements PersonalInfoApi<UserPersonalInfo> {

  @Override
  public Subscription fetchPersonalInfo(DataView callback, int userId) {
    // An exception thrown inside the mapper skips PersonalInfoErrorAction, which sits upstream of
    // map.
    return ApiClient.getDefaultClient()
        .getIdentityDetail(userId)
        .doOnSubscribe(new PersonalInfoStartAction(this))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new PersonalInfoErrorAction(this))
        .map(new PersonalInfoMapper(this))
        .subscribe(new PersonalInfoSubscriber(this, callback));
  }
}
