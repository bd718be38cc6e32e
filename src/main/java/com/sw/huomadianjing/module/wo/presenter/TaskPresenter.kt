/*
 * Loads user tasks of a given type through UserTasksApiImpl, starting a fetch when the presenter
 * is built and again on each refresh. Results arrive in showData, which stores the completion
 * value and refresh time in preferences and passes the data to the view if that view is an
 * IUserTaskView. It then rewrites the local task table in the background. Before clearing the
 * table it saves the row whose APP_TASK_ID equals AppConstants.APK_UPDATE_ID, and it may reinsert
 * that row after the new tasks.
 */
package com.sw.huomadianjing.module.wo.presenter

import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.UserTasks
import com.sw.huomadianjing.greendao.GameServer2
import com.sw.huomadianjing.greendao.UserTasksDao
import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract
import com.sw.huomadianjing.module.wo.api.UserTasksApi
import com.sw.huomadianjing.module.wo.api.UserTasksApiImpl
import com.sw.huomadianjing.module.wo.view.IUserTaskView
import com.sw.huomadianjing.utils.AppConstants
import com.sw.huomadianjing.utils.PrefsUtils
import org.jetbrains.anko.doAsync

class TaskPresenter(view : ViewCallback, var type : Int) : BasePresenter<ViewCallback, UserTasks>(view), CompetitionPagingContract {
    /**
     * The view is kept as a property so showData can later check whether it is an IUserTaskView.
     */
    var taskView : ViewCallback = view
    private val taskModel: UserTasksApi<UserTasks> = UserTasksApiImpl()
    init {
        // Kotlin runs initializers in declaration order, so taskModel must be declared above this
        // block or this call would find it uninitialized.
        taskModel.fetchUserTasks(this, type)
    }

    override fun showData(data: UserTasks?) {
        super.showData(data)
        // A null result updates neither the preferences nor the view nor the database.
        if(data != null) {
            PrefsUtils.putInt( "taskCompleteValue", data.data.userComplete)
            PrefsUtils.putLong( "taskRefreshTime", System.currentTimeMillis())

            if (taskView is IUserTaskView) {
                (taskView as IUserTaskView).showTasks(data, 1)
            }
            // The database work runs off the caller's thread with Anko's doAsync. A null or empty
            // task list leaves the stored table unchanged.
            doAsync {
                val tasks = data.data.tasks
                if (tasks != null && !tasks.isEmpty()) {
                    val gameList: List<GameServer2?>?
                    var oldAppGame: GameServer2? = null
                    // The update task is read before deleteAll wipes the table, and only the first
                    // match is kept.
                    gameList = AppHelper.getInstance().getDaoSession().userTaskDao.queryBuilder().where(UserTasksDao.Properties.APP_TASK_ID.eq(AppConstants.APK_UPDATE_ID)).build().list()
                    if (null != gameList && gameList!!.size > 0) {
                        oldAppGame = gameList!!.get(0)
                    }

                    // Replace all stored tasks with the freshly loaded ones
                    AppHelper.getInstance().getDaoSession().userTaskDao.deleteAll()
                    // Inserts use insertOrReplace, so tasks sharing a key overwrite each other
                    // instead of failing.
                    tasks.map { it.toGreenDaoTask() }.forEach {
                        AppHelper.getInstance().daoSession.userTaskDao!!.insertOrReplace(it)
                    }
                    // Keep the app update task unless it is meant to be cleared
                    if (!PrefsUtils.getBooleanDefaultTrue( "need_clear_upgrade") && oldAppGame != null) {
                        // The saved row is inserted last, so it overwrites any newly loaded task
                        // with the same key.
                        AppHelper.getInstance().getDaoSession().userTaskDao!!.insertOrReplace(oldAppGame)
                    }
                }

            }
        }
    }

    override fun onComplete() {
        super.onComplete()
    }

    override fun showError(msg: String) {
        super.showError(msg)
    }

    override fun refresh() {
        taskModel.fetchUserTasks(this, type)
    }

    override fun loadMore() {

    }



}
