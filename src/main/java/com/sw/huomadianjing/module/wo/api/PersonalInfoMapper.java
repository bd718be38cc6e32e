/*
 * Pass-through map step that returns the info unchanged but shows its message as a Toast when
 * success is false.
 */
package com.sw.huomadianjing.module.wo.api;

import android.text.TextUtils;
import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.UserPersonalInfo;

import rx.functions.Func1;

 class PersonalInfoMapper implements Func1<UserPersonalInfo, UserPersonalInfo> {
  final PersonalInfoApiImpl owner;

  PersonalInfoMapper(PersonalInfoApiImpl owner) {
    this.owner = owner;
  }

  @Override
  public UserPersonalInfo call(UserPersonalInfo info) {
    return checkInfo(info);
  }

  public UserPersonalInfo checkInfo(UserPersonalInfo info) {
    // TextUtils.isEmpty covers both null and empty, so a failure without a message shows no Toast;
    // this runs after observeOn, on the main thread.
    if (!info.success && !TextUtils.isEmpty(info.message)) {
      Toast.makeText(AppHelper.getContext(), info.message, Toast.LENGTH_SHORT).show();
    }
    return info;
  }
}
