/*
 * One callback delivers the task data together with an int loadCount.
 */
package com.sw.huomadianjing.module.wo.view;

import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.UserTasks;

/**
 * Takes the user's task list.
 */
public interface IUserTaskView extends ViewCallback {
    void showTasks(UserTasks tasks, int loadCount);
}
