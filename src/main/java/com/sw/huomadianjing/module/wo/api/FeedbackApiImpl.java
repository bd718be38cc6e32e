package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackApiImpl implements FeedbackApi<BaseResult> {

  @Override
  public Subscription submitFeedback(DataView<BaseResult> callback, int userId, String version,
                                  String appDigit, String channel, int feedbackType) {
    // Sent through ApiClient.updateProfile with the arguments in this order. The error action only
    // logs, while FeedbackSubscriber reports to the callback.
    return ApiClient.getDefaultClient()
        .updateProfile(userId, version,
            appDigit, channel, feedbackType)
        .b(new FeedbackStartAction(this, callback))
        .d(AndroidSchedulers.mainThread())
        .b(new FeedbackErrorAction(this))
        .b(new FeedbackSubscriber(this, callback));
  }
}
