/*
 * Final subscriber of the activation request, running on the main thread after observeOn. It
 * toasts failed results and passes completion and error messages on to the callback.
 */
package com.sw.huomadianjing.module.login.request;

import android.widget.Toast;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.callback.DataView;

import rx.Subscriber;

class ActivateSubscriber extends Subscriber<BaseResult> {
    final ActivateRequest owner;
    final DataView<BaseResult> callback;

    ActivateSubscriber(ActivateRequest owner, DataView<BaseResult> callback) {
        this.owner = owner;
        this.callback = callback;
    }

    public void onNext(BaseResult result) {
        // A successful result is not forwarded; the callback only hears onComplete or showError.
        toastIfFailed(result);
    }

    public void onCompleted() {
        callback.onComplete();
    }

    public void onError(Throwable e) {
        callback.showError(e.getLocalizedMessage());
    }

    public void toastIfFailed(BaseResult result) {
        // Shows the server message as a short toast whenever success is false.
        if (!result.success) {
            Toast.makeText(AppHelper.getContext(), result.message, Toast.LENGTH_SHORT).show();
        }
    }
}
