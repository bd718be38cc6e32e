package com.sw.huomadianjing.module.feed.presenter;

import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.bean.SpecialTaskResult;
import com.sw.huomadianjing.module.ad.request.TaskPagedSource;
import com.sw.huomadianjing.module.ad.request.TaskSource;
import com.sw.huomadianjing.module.wo.view.GenericResultView;

//主要只是用来处理特别任务的获取
public class TaskPresenter extends BasePresenter<GenericResultView, SpecialTaskResult> {
    TaskSource source;
    GenericResultView view3;
    //已经在构造方法里面实现了自动请求数据。

    public TaskPresenter(GenericResultView view, int page, int pageSize) {
        super(view);
        this.view3 = view;
        this.source = new TaskPagedSource();
        source.loadTaskPage(this, page, pageSize);
    }

    public TaskPresenter(GenericResultView view, int taskId) {
        super(view);
        this.view3 = view;
        this.source = new TaskPagedSource();
        source.loadTask(this, taskId);
    }

    @Override
    public void showData(SpecialTaskResult model) {
        super.showData(model);
        // Null results stop at the base class; only non-null ones reach view3.
        if (model != null) {
            view3.onResult(model);
        }
    }
}
