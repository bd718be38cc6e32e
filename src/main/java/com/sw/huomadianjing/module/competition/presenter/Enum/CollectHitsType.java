package com.sw.huomadianjing.module.competition.presenter.Enum;

/**
 * 点击统计的资讯类型
 */

public enum CollectHitsType {

    /**
     * 广告
     */
    AD,

    /**
     * 新闻
     */
    NEWS,

    /**
     * 公告
     */
    NOTICE


}
