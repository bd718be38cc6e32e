package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

/**
 * Submits feedback of the given ideaType for userId.
 */
public interface FeedbackApi<T> {
  Subscription submitFeedback(DataView<T> callback, int ideaType, String ideaContent,
                           String ideaContactWay, int userId);

}
