package com.sw.huomadianjing.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Process;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.greendao.GameServer2;
import com.sw.huomadianjing.greendao.UserTasksDao;

import java.util.List;

/**
 * Task values: each is one bit of the pref "taskCompleteValue" (set when the task is done).
 */
public class AppConstants {
    public static final int SHARE_TASK = 1;
    public static final int UPGRADE_TASK = 2;
    public static final int TASK_ADD_VALUE = UPGRADE_TASK;
    public static final int APPLY_MATCH = 4;
    public static final int TASK_SUBMIT_PRIZE = 8;

    /**
     * appTaskId of the app upgrade task.
     */
    public static final int TASK_UPDATE_APP = 2;
    public static final int APK_UPDATE_ID = TASK_UPDATE_APP;

    /**
     * appTaskId of the tasks with value 1, 2, 4 and 8, and of the last other one (with its value);
     * set by UserTasks.Data.Task.toGreenDaoTask.
     */
    public static int taskId1;
    public static int taskId2;
    public static int taskId4;
    public static int taskId8;
    public static int otherTaskId;
    public static int otherTaskValue;

    /**
     * The prize of the stored task of the current user with this value, or 0 when there is none
     * or it is already done.
     */
    public static int getTaskReward(int value) {
        GameServer2 task = findTask(value);
        if (task == null || (PrefsUtils.getInt("taskCompleteValue") & value) != 0) {
            return 0;
        }
        return task.getServerLevel();
    }

    /**
     * Like getTaskReward, and marks the stored task done.
     */
    public static int completeTask(int value) {
        int reward = getTaskReward(value);
        if (reward > 0) {
            GameServer2 task = findTask(value);
            task.setServerEnabled(true);
            AppHelper.getInstance().getDaoSession().getUserTaskDao().insertOrReplace(task);
        }
        return reward;
    }

    private static GameServer2 findTask(int value) {
        List<GameServer2> tasks = AppHelper.getInstance().getDaoSession().getUserTaskDao().queryBuilder()
                .where(UserTasksDao.Properties.USER_ID.eq(PrefsUtils.getString("userId")), UserTasksDao.Properties.VALUE.eq(value))
                .build().list();
        return tasks.isEmpty() ? null : tasks.get(0);
    }

    public static class AppForegroundChecker {
        /**
         * True unless this process is the foreground one.
         */
        public static boolean isBackground() {
            ActivityManager manager = (ActivityManager) AppHolder.context.getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
            if (processes != null) {
                for (ActivityManager.RunningAppProcessInfo process : processes) {
                    if (process.pid == Process.myPid()) {
                        return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
                    }
                }
            }
            return true;
        }
    }
}
