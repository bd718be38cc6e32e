package com.sw.huomadianjing.module.wo.api;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

 /**
  * Consumes the feedback submission result: completion and errors go to the callback, but the
  * result itself is only shown to the user as a Toast and never passed to showData.
  */
 class FeedbackSubscriber extends Subscriber<BaseResult> {
  final FeedbackApiImpl owner;
  final DataView callback;

  FeedbackSubscriber(FeedbackApiImpl owner, DataView callback) {
    this.owner = owner;
    this.callback = callback;
  }

  @Override
  public void onCompleted() {
    callback.onComplete();
  }

  @Override
  public void onError(Throwable e) {
    // getMessage can be null, and then showError receives null.
    callback.showError(e.getMessage());
  }

  @Override
  public void onNext(BaseResult result) {
    handleResult(result);
  }

  public void handleResult(BaseResult result) {
    // On failure the server's message is toasted; on success a fixed text is shown instead. Both
    // run on the main thread, after observeOn.
    if (!result.success) {
      Toast.makeText(AppHelper.getContext(), result.message, Toast.LENGTH_SHORT).show();
    } else {
      Toast.makeText(AppHelper.getContext(), "提交成功，感谢您的意见反馈！", Toast.LENGTH_SHORT).show();
    }
  }
}
