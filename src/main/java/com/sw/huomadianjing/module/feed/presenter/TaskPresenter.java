/*
 * Presenter that completes a special task as soon as it is built. One constructor sends the user
 * id with a task value, and the other sends only the user id for the third-party task. Either way
 * TaskPagedSource delivers the SpecialTaskResult to showData, which forwards it to
 * GenericResultView.
 */
package com.sw.huomadianjing.module.feed.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.SpecialTaskResult;
import com.sw.huomadianjing.module.ad.request.TaskPagedSource;
import com.sw.huomadianjing.module.ad.request.TaskSource;
import com.sw.huomadianjing.module.wo.view.GenericResultView;

//主要只是用来处理特别任务的获取
public class TaskPresenter extends BasePresenter<GenericResultView, SpecialTaskResult> {
    TaskSource source;
    GenericResultView resultView;
    //已经在构造方法里面实现了自动请求数据。

    public TaskPresenter(GenericResultView view, int userId, int taskValue) {
        super(view);
        this.resultView = view;
        this.source = new TaskPagedSource();
        // The returned Subscription is not stored.
        source.loadTaskPage(this, userId, taskValue);
    }

    public TaskPresenter(GenericResultView view, int userId) {
        super(view);
        this.resultView = view;
        this.source = new TaskPagedSource();
        // This goes through completeThirdTask, which is wired with different hooks but the same
        // delivery into showData.
        source.loadTask(this, userId);
    }

    @Override
    public void showData(SpecialTaskResult model) {
        super.showData(model);
        // Null results stop at the base class; only non-null ones reach resultView.
        if (model != null) {
            resultView.onResult(model);
        }
    }
}
