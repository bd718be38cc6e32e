/*
 * Subscribe hook for the task-completion request that does nothing, so no loading state is shown.
 */
package com.sw.huomadianjing.module.ad.request;

import rx.functions.Action0;

class TaskStartAction implements Action0 {
    final TaskPagedSource source;

    TaskStartAction(TaskPagedSource pagedSource) {
        this.source = pagedSource;
    }

    @Override
    public void call() {

    }
}
