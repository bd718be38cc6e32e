/*
 * Sends the two task-completion calls through ApiClient and wires each returned observable the
 * same way. Each gets a subscribe hook, a switch to the Android main thread, an error hook, and a
 * subscriber that passes the SpecialTaskResult to the DataView.
 */
package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SpecialTaskResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TaskPagedSource implements TaskSource<SpecialTaskResult> {

    @Override
    public Subscription loadTaskPage(final DataView<SpecialTaskResult> callback, final int userId, int taskValue) {
        // The user id and taskValue go to completeTask, and because TaskStartAction is empty no
        // loading state is shown.
        return ApiClient.getDefaultClient().completeTask(userId, taskValue)
                .doOnSubscribe(new TaskStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new TaskErrorAction(this))
                .subscribe(new TaskSubscriber(this, callback));
    }

    @Override
    public Subscription loadTask(final DataView<SpecialTaskResult> callback, int userId) {
        // This is the same chain for completeThirdTask, which takes only the user id.
        return ApiClient.getDefaultClient().completeThirdTask(userId)
                .doOnSubscribe(new EmptyCompletedAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorLogAction(this))
                .subscribe(new SpecialTaskSubscriber(this, callback));
    }
}
