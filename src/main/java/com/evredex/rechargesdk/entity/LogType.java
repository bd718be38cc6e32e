package com.evredex.rechargesdk.entity;

/**
 * 日志类型，上传时取 ordinal()+1："1" 支付日志，"3" 普通日志（仅在服务器日志开关打开时上传）
 */
public enum LogType {
	PAY, ERROR, COMMON
}
