package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class FeedbackApiImpl implements FeedbackApi<BaseResult> {

  @Override
  public Subscription submitFeedback(DataView<BaseResult> callback, int ideaType, String ideaContent,
                                  String ideaContactWay, int userId) {
    // Sent as saveIdea with the arguments in this order. The error action only
    // logs, while FeedbackSubscriber reports to the callback.
    return ApiClient.getDefaultClient()
        .saveIdea(ideaType, ideaContent,
            ideaContactWay, userId)
        .doOnSubscribe(new FeedbackStartAction(this, callback))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new FeedbackErrorAction(this))
        .subscribe(new FeedbackSubscriber(this, callback));
  }
}
