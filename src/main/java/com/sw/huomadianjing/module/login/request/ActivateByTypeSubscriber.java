/*
 * Final subscriber of the by-type request; it runs on the main thread because of observeOn. It
 * toasts failed results and forwards completion and errors to the callback.
 */
package com.sw.huomadianjing.module.login.request;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

class ActivateByTypeSubscriber extends Subscriber<BaseResult> {
    final ActivateByTypeRequest owner;
    final DataView<BaseResult> callback;

    ActivateByTypeSubscriber(ActivateByTypeRequest request, DataView<BaseResult> view) {
        this.owner = request;
        this.callback = view;
    }

    public void onCompleted() {
        this.callback.onComplete();
    }

    public void onError(Throwable e) {
        // The callback gets only the localized message, not the throwable.
        this.callback.showError(e.getLocalizedMessage());
    }

    public void onNext(BaseResult result) {
        // Only a failed result gives visible output, a toast of the server message; a successful
        // result never reaches the callback's showData.
        toastIfFailed(result);
    }

    public void toastIfFailed(BaseResult result) {
        if (!result.success) {
            // Toast needs a Looper thread, which holds here because observeOn moves delivery to
            // the main thread first.
            Toast.makeText(AppHelper.getContext(), result.message, Toast.LENGTH_SHORT).show();
        }
    }
}
