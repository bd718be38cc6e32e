package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UploadImageApiImpl implements UploadImageApi {
  @Override
  public Subscription uploadImage(DataView callback, String imagePath) {
    // The start action shows loading, and both the error action and the subscriber report to this
    // callback. Keep the Subscription to unsubscribe.
    Subscription s = ApiClient.getDefaultClient()
        .uploadImage(imagePath)
        .b(new UploadImageStartAction(this, callback))
        .d(AndroidSchedulers.mainThread())
        .b(new UploadImageErrorAction(this, callback))
        .b(new UploadImageSubscriber(this, callback));
    return s;
  }
}
