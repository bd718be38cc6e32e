package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class PersonalInfoApiImpl implements PersonalInfoApi<UserPersonalInfo> {

  @Override
  public Subscription fetchPersonalInfo(DataView callback, int userId) {
    // The start action is empty and both error handlers only log, so the view sees either data or
    // nothing.
    return ApiClient.getDefaultClient()
        .getUserInfo(userId)
        .b(new PersonalInfoStartAction(this))
        .d(AndroidSchedulers.mainThread())
        .b(new PersonalInfoErrorAction(this))
        .p(new PersonalInfoMapper(this))
        .b(new PersonalInfoSubscriber(this, callback));
  }
}
