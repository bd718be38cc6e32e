package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.UploadImageResult;
import com.sw.huomadianjing.bean.UserPersonalInfo;

/**
 * Takes the saved identity details and the result of an image upload.
 */
public interface UserinfoView extends ViewCallback {
    void onResult(UserPersonalInfo info);

    void onUploadImageResult(UploadImageResult result);
}
