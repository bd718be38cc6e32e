/*
 * Uploads a local image as one multipart part, shows loading on subscribe and reports on the main
 * thread; an error reaches showError twice, first from UploadImageErrorAction, then from
 * UploadImageSubscriber.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.network.api.ApiClient;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class UploadImageApiImpl implements UploadImageApi {
  @Override
  public Subscription uploadImage(DataView callback, String imagePath) {
    return ApiClient.getDefaultClient()
        .uploadImage(MultipartBody.Part.createFormData("photoImg", new File(imagePath).getName(), RequestBody.create(MediaType.parse("image/*"), new File(imagePath))))
        .doOnSubscribe(new UploadImageStartAction(this, callback))
        .observeOn(AndroidSchedulers.mainThread())
        .doOnError(new UploadImageErrorAction(this, callback))
        .subscribe(new UploadImageSubscriber(this, callback));
  }
}
