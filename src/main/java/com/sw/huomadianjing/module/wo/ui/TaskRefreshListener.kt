/*
 * On pull-to-refresh, builds a new TaskPresenter for TaskListActivity with the stored user id,
 * which must parse as an integer. The instance is not kept here.
 */
package com.sw.huomadianjing.module.wo.ui

import com.sw.huomadianjing.module.wo.presenter.TaskPresenter
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.widget.refresh.RefreshLayout

internal open class TaskRefreshListener(private val activity: TaskListActivity) : RefreshLayout.OnRefreshListener {
    override fun onRefresh() {
        TaskPresenter(activity, Integer.valueOf(PrefsUtils.getString("userId")))
    }
}
