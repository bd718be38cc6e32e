package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

/**
 * Submits feedback of the given feedbackType for userId.
 */
public interface FeedbackApi<T> {
  Subscription submitFeedback(DataView<T> callback, int userId, String version,
                           String appDigit, int feedbackType);

}
