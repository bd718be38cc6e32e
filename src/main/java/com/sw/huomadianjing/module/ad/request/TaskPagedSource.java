package com.sw.huomadianjing.module.ad.request;

import com.sw.huomadianjing.callback.DataView;
import com.sw.huomadianjing.bean.SpecialTaskResult;
import com.sw.huomadianjing.network.api.ApiClient;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TaskPagedSource implements TaskSource<SpecialTaskResult> {

    @Override
    public Subscription loadTaskPage(final DataView<SpecialTaskResult> callback, final int page, int pageSize) {
        return ApiClient.getDefaultClient().getSpecialTask(page, pageSize)
                .b(new TaskStartAction(this))
                .d(AndroidSchedulers.mainThread())
                .b(new TaskErrorAction(this))
                .b(new TaskSubscriber(this, callback));
    }

    @Override
    public Subscription loadTask(final DataView<SpecialTaskResult> callback, int taskId) {
        return ApiClient.getDefaultClient().getSpecialTaskById(taskId)
                .b(new EmptyCompletedAction(this))
                .d(AndroidSchedulers.mainThread())
                .b(new ErrorLogAction(this))
                .b(new SpecialTaskSubscriber(this, callback));
    }
}
