/*
 * Error hook for the task-completion request that writes the throwable to the log and notifies no
 * callback.
 */
package com.sw.huomadianjing.module.ad.request;

import com.facebook.stetho.common.LogUtil;

import rx.functions.Action1;

class TaskErrorAction implements Action1 {
    final TaskPagedSource source;

    TaskErrorAction(TaskPagedSource pagedSource) {
        this.source = pagedSource;
    }

    @Override
    public void call(Object object) {
        // doOnError passes only a Throwable, so the cast holds.
        reportError((Throwable) object);
    }

    public void reportError(Throwable throwable) {
        LogUtil.e("错误时处理：" + throwable + " --- " + throwable.getLocalizedMessage());
    }
}
