/*
 * Plain data holder for a user task: a nullable Long id, an integer status and a name, with empty,
 * id-only and full constructors and a getter and setter for each field.
 */
package com.sw.huomadianjing.greendao;

public class UserTask {

	private Long userTaskId;
	/**
	 * Primitive int, so a task built with the empty or id-only constructor has status 0.
	 */
	private int taskStatus;
	private String taskName;

	public UserTask() {
	}

	public UserTask(Long userTaskId) {
		this.userTaskId = userTaskId;
	}

	public UserTask(Long userTaskId, int taskStatus, String taskName) {
		this.userTaskId = userTaskId;
		this.taskStatus = taskStatus;
		this.taskName = taskName;
	}

	public Long getUserTaskId() {
		return userTaskId;
	}

	public void setUserTaskId(Long userTaskId) {
		this.userTaskId = userTaskId;
	}

	public int getTaskStatus() {
		return taskStatus;
	}

	public void setTaskStatus(int taskStatus) {
		this.taskStatus = taskStatus;
	}

	public String getTaskName() {
		return taskName;
	}

	public void setTaskName(String taskName) {
		this.taskName = taskName;
	}
}
