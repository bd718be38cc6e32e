/*
 * Groups the callback interfaces used by presenters in this package. ResultCallback adds result
 * and upload callbacks to ViewCallback. RequestCallback adds onError and onFinished to
 * PresenterLifecycle, and LoginPresenter implements it.
 */
package com.sw.huomadianjing.module.wo.presenter;

import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.UploadImageResult;

/**
 * 我的页面
 */
public interface WoContract {
    interface Callbacks {

        interface ResultCallback extends ViewCallback {
            void onResult(BaseResult result);

            void onUpload(UploadImageResult result);
        }
        
        interface RequestCallback extends PresenterLifecycle {
            void onError();
            void onFinished();
        }
    }
}
