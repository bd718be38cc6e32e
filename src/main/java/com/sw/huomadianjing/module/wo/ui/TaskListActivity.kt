/*
 * Shows the current user's task list in a recycler view that supports pull-to-refresh and
 * load-more. initViews first loads and sizes two icons. It then either builds the list from
 * locally stored rows, converted by toTask, or creates a TaskPresenter whose results arrive
 * through showTasks. showTaskList is the only place that creates the adapter or the empty view.
 * showTasks reuses that adapter once it exists. Page analytics are started in onResume and ended
 * in onPause.
 */
package com.sw.huomadianjing.module.wo.ui

import android.graphics.drawable.Drawable
import android.os.Build
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.SpacingItemDecoration
import com.sw.huomadianjing.bean.UserTasks
import com.sw.huomadianjing.greendao.GameServer2
import com.sw.huomadianjing.greendao.UserTasksDao
import com.sw.huomadianjing.module.wo.presenter.TaskPresenter
import com.sw.huomadianjing.module.wo.view.IUserTaskView
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UiUtils
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView
import com.sw.huomadianjing.widget.refresh.RefreshLayout
import com.umeng.analytics.MobclickAgent

@ActivityFragmentInject(contentViewId = R.layout.activity_task_list, enableSlidr = true, toolbarTitle = R.string.page_title_tasks)
class TaskListActivity : BaseActivity<PresenterLifecycle>(), IUserTaskView {

    /**
     * Starts as an empty list and is replaced by the locally built list or by the list from each
     * showTasks call.
     */
    private var tasks: List<UserTasks.Data.Task>? = ArrayList()
    /**
     * Stays null until showTaskList receives a non-empty list; showTasks checks it to choose
     * between building the list and refilling it.
     */
    private var adapter: BaseRecyclerAdapter<UserTasks.Data.Task>? = null
    /**
     * Created only when showTaskList gets a null or empty list; showTasks makes it visible again
     * when a later load returns nothing.
     */
    private var emptyView: View? = null
    /**
     * Both icons are loaded and sized in initViews and are not used further within this class.
     */
    var icon: Drawable? = null
    var greyIcon: Drawable? = null

    override fun initViews() {
        val tvTitle = findViewById<TextView>(R.id.tv_title)
        tvTitle.text = "顺豆任务"
        // The two-argument getDrawable(id, theme) exists from API 21; older versions use the
        // deprecated one-argument form.
        if (Build.VERSION.SDK_INT > 20) {
            icon = resources.getDrawable(R.drawable.ico_shunbean, null)
            greyIcon = resources.getDrawable(R.drawable.ico_shunbean_grey, null)
        } else {
            icon = resources.getDrawable(R.drawable.ico_shunbean)
            greyIcon = resources.getDrawable(R.drawable.ico_shunbean_grey)
        }
        // A Drawable has no size until its bounds are set, so each icon is given its own minimum
        // width and height.
        icon!!.setBounds(0, 0, icon!!.minimumWidth, icon!!.minimumHeight)
        greyIcon!!.setBounds(0, 0, greyIcon!!.minimumWidth, greyIcon!!.minimumHeight)
        // Tasks cached locally for the current user; fall back to loading them from the server
        val greenDaoTasks = AppHelper.getInstance().daoSession.userTaskDao.queryBuilder().where(UserTasksDao.Properties.USER_ID.eq(PrefsUtils.getString("userId"))).build()
        // When rows exist, the list is shown directly and no presenter is created here.
        if (!greenDaoTasks.list().isEmpty()) {
            tasks = ArrayList()
            for (greenDaoTask in greenDaoTasks.list()) {
                (tasks as ArrayList<UserTasks.Data.Task>).add(toTask(greenDaoTask))
            }
            showTaskList(tasks)
        } else
            presenter = TaskPresenter(this, Integer.valueOf(PrefsUtils.getString("userId")))
    }

    override fun showTasks(userTasks: UserTasks, loadCount: Int) {
        // Overwritten on every call, whatever loadCount is.
        tasks = userTasks.data.tasks
        when (loadCount) {
            // Example: an adapter already exists and the load returns zero tasks. The data is
            // cleared to null, the empty view is shown if one was created earlier, and any
            // load-more in progress is finished.
            1 -> {
                findViewById<RefreshLayout>(R.id.refresh_layout).notifyRefresh()
                // Clearing first means an empty result leaves no stale rows behind.
                if (adapter != null) adapter!!.setData(null)
                if (adapter == null) {
                    showTaskList(tasks)
                } else {
                    if (tasks != null && tasks!!.size != 0) {
                        adapter!!.setData(tasks)
                    } else {
                        if (emptyView != null) emptyView!!.visibility = View.VISIBLE
                    }
                }
                if (findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view).isLoadingMore) findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view).finishLoadMore()
            }
            else ->
                if (adapter == null) {
                    // For any other loadCount the received tasks are never shown; only the empty
                    // view appears, and only when no list was built yet.
                    showTaskList(null)
                }
        }
    }

    fun showTaskList(tasks: List<UserTasks.Data.Task>?) {
        val layoutManager = LinearLayoutManager(this)
        val taskCompleteValue = PrefsUtils.getInt("taskCompleteValue")
        if (tasks == null || tasks.isEmpty()) {
            emptyView = UiUtils.createEmptyView(this, 0, "还没有任务哦~")
            // Removing the old children first keeps repeated empty results from stacking views.
            findViewById<RelativeLayout>(R.id.rl_load_container).removeAllViews()
            findViewById<RelativeLayout>(R.id.rl_load_container).addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        } else {
            adapter = TaskAdapter(this, taskCompleteValue, tasks, layoutManager, this, tasks, true, layoutManager)
            // The refresh listener is attached only once a non-empty list exists.
            findViewById<RefreshLayout>(R.id.refresh_layout).setRefreshListener(TaskRefreshListener(this))
            findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view)
                    .withLayoutManager(layoutManager)
                    .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(this, 0f)))
                    .withItemAnimator(DefaultItemAnimator())
                    .setAnimDuration(250)
                    .withAdapter(adapter)
        }
    }

    /**
     * Copies six fields from the stored row; every other Task field keeps its default value.
     */
    fun toTask(greenDaoTask: GameServer2): UserTasks.Data.Task {
        var task = UserTasks.Data.Task()
        task.taskValue = greenDaoTask.serverPort
        task.appTaskId = greenDaoTask.serverType
        task.prize = greenDaoTask.serverLevel
        task.state = greenDaoTask.serverEnabled
        task.taskInfo = greenDaoTask.serverUrl
        task.taskName = greenDaoTask.serverAddress
        return task
    }

    override fun onResume() {
        super.onResume()
        // The page name must match the one passed to onPageEnd in onPause.
        MobclickAgent.onPageStart("TaskListActivity")
        MobclickAgent.onResume(this)
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("TaskListActivity")
        MobclickAgent.onPause(this)
    }
}
