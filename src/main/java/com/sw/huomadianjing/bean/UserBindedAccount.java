package com.sw.huomadianjing.bean;

/**
 * 用户已经绑定的账号信息
 */

@SuppressWarnings("SpellCheckingInspection")
public class UserBindedAccount extends GameServer {
}
