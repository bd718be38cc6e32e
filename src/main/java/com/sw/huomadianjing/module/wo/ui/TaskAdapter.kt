/*
 * Binds one task row per item for TaskListActivity, showing the name, description, prize and a
 * done or not-done state. Whether a task is done comes from a bitmask: taskFlags, given once to
 * the adapter, is ANDed with each task's taskValue. Done tasks are drawn grey with status 1/1, and
 * open ones gold with 0/1. The open app-update task also shows an upgrade button handled by
 * TaskUpgradeClickListener.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Context
import android.os.Build
import android.support.v4.content.ContextCompat
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.UserTasks
import com.sw.huomadianjing.utils.AppConstants

class TaskAdapter(val activity: TaskListActivity, private val taskFlags: Int, val tasks: List<UserTasks.Data.Task>, val layoutManager: LinearLayoutManager, context: Context, list: List<UserTasks.Data.Task>, loadMoreEnabled: Boolean, manager: RecyclerView.LayoutManager) : BaseRecyclerAdapter<UserTasks.Data.Task>(context, list, loadMoreEnabled, manager) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_user_task
    }

    override fun bindItem(holder: BaseViewHolder?, position: Int, item: UserTasks.Data.Task) {
        val title = holder!!.getTextView(R.id.taskTitle)
        val info = holder.getTextView(R.id.taskInfo)
        val price = holder.getTextView(R.id.taskPrice)
        val status = holder.getTextView(R.id.taskAllowance)
        val upgrade = holder.getTextView(R.id.upgrade)
        title.setText(item.taskName)
        info.setText(item.taskInfo)

        price.setText(item.prize.toString() + "")
        // a set bit of the task's value marks the task as done
        if ((taskFlags and item.taskValue) > 0) {
            // The two-argument getDrawable that takes a theme exists only from API 21, so older
            // devices use the one-argument form.
            if (Build.VERSION.SDK_INT > 20) {
                price.background = activity.resources.getDrawable(R.drawable.task_swbean_grey_bg, null)
            } else {
                price.background = activity.resources.getDrawable(R.drawable.task_swbean_grey_bg)
            }
            // setCompoundDrawables uses each drawable's existing bounds, so the activity's icons
            // must have bounds set or they draw at zero size.
            price.setCompoundDrawables(activity.greyIcon, null, null, null)
            title.setTextColor(ContextCompat.getColor(activity, R.color.task_swbean_txt_grey_color))
            status.setTextColor(ContextCompat.getColor(activity, R.color.task_swbean_txt_grey_color))
            status.setText("1/1")
            // Upgrade visibility is set in every branch because holders are recycled and would
            // otherwise keep an earlier row's state.
            upgrade.visibility = View.GONE
        } else {
            if (Build.VERSION.SDK_INT > 20) {
                price.background = activity.resources.getDrawable(R.drawable.task_swbean_gold_bg, null)
            } else {
                price.background = activity.resources.getDrawable(R.drawable.task_swbean_gold_bg)
            }
            price.setCompoundDrawables(activity.icon, null, null, null)
            title.setTextColor(ContextCompat.getColor(activity, R.color.black))
            status.setTextColor(ContextCompat.getColor(activity, R.color.task_swbean_txt_gold_color))
            status.setText("0/1")
            if (item.appTaskId == AppConstants.TASK_UPDATE_APP) {
                upgrade.visibility = View.VISIBLE
            } else {
                upgrade.visibility = View.GONE
            }
        }
        // A new listener is set on each bind, even when the button is hidden.
        upgrade.setOnClickListener(TaskUpgradeClickListener(this))
    }
}
