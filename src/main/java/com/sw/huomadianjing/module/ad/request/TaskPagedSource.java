package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SpecialTaskResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TaskPagedSource implements TaskSource<SpecialTaskResult> {

    @Override
    public Subscription loadTaskPage(final DataView<SpecialTaskResult> callback, final int page, int pageSize) {
        return ApiClient.getDefaultClient().completeTask(page, pageSize)
                .doOnSubscribe(new TaskStartAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new TaskErrorAction(this))
                .subscribe(new TaskSubscriber(this, callback));
    }

    @Override
    public Subscription loadTask(final DataView<SpecialTaskResult> callback, int taskId) {
        return ApiClient.getDefaultClient().completeThirdTask(taskId)
                .doOnSubscribe(new EmptyCompletedAction(this))
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(new ErrorLogAction(this))
                .subscribe(new SpecialTaskSubscriber(this, callback));
    }
}
