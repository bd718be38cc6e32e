/*
 * Contract for uploading the image stored at a local file path.
 */
package com.sw.huomadianjing.module.wo.api;

import com.sw.huomadianjing.callback.DataView;

import rx.Subscription;

public interface UploadImageApi<T > {
  Subscription uploadImage(DataView<T> callback, String imagePath);

}
