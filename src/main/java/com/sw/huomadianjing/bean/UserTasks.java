/*
 * Jackson model for a user's task list, with a conversion that copies each Task into a GameServer2
 * row for greenDAO storage. toGreenDaoTask also writes the task's id into static AppConstants
 * fields chosen by taskValue. Converting a list of tasks therefore leaves those globals holding
 * the id of the last task converted for each kind.
 */
package com.sw.huomadianjing.bean;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.sw.huomadianjing.greendao.GameServer2;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.AppConstants;

import java.util.List;

/**
 * description 用户的任务
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class UserTasks extends BaseResult {
    @JsonProperty("data")
    public Data data;
    /**
     * Has no JsonProperty annotation and is not read by toGreenDaoTask, which takes the owner from
     * the stored preference instead.
     */
    public String userId;

    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Data {
        @JsonProperty("userComplete")
        public int userComplete;
        @JsonProperty("tasks")
        public List<Task> tasks;

        @JsonIgnoreProperties(ignoreUnknown = true)
        public static class Task {
            @JsonProperty("appTaskId")
            public int appTaskId;
            @JsonProperty("taskName")
            public String taskName;
            @JsonProperty("taskValue")
            public int taskValue;
            @JsonProperty("prize")
            public int prize;
            @JsonProperty("taskInfo")
            public String taskInfo;
            @JsonProperty("state")
            public boolean state;

            /**
             * Fields land in GameServer2 columns under unrelated names, e.g. appTaskId goes to
             * serverType, prize to serverLevel and taskName to serverAddress; any reader of those
             * rows must use the same mapping.
             */
            public GameServer2 toGreenDaoTask() {
                GameServer2 gameServer = new GameServer2();
                gameServer.setServerType(appTaskId);
                gameServer.setServerLevel(prize);
                gameServer.setServerEnabled(state);
                gameServer.setServerUrl(taskInfo);
                gameServer.setServerAddress(taskName);
                gameServer.setServerPort(taskValue);
                // The owner comes from the saved "userId" preference, not from this reply.
                gameServer.setServerName(PrefsUtils.getString("userId"));
                updateTaskId(taskValue);
                return gameServer;
            }

            // remembers the task id for the given task value
            private void updateTaskId(int taskValue) {
                // Values without a case overwrite the single otherTaskId and otherTaskValue pair,
                // so with several such tasks only the last one converted remains.
                switch (taskValue) {
                    case AppConstants.SHARE_TASK:
                        AppConstants.taskId1 = appTaskId;
                        break;
                    case AppConstants.UPGRADE_TASK:
                        AppConstants.taskId2 = appTaskId;
                        break;
                    case AppConstants.APPLY_MATCH:
                        AppConstants.taskId4 = appTaskId;
                        break;
                    case AppConstants.TASK_SUBMIT_PRIZE:
                        AppConstants.taskId8 = appTaskId;
                        break;
                    default:
                        AppConstants.otherTaskId = appTaskId;
                        AppConstants.otherTaskValue = taskValue;
                        break;
                }
            }
        }
    }
}
