package com.sw.huomadianjing.network.Enum;

/**
 * web server respond code 服务器返回错误码
 */

public enum RespondCode {
    /**
     * Codes are compared through getCode(); there is no int lookup, and 10004, 10006 and 10007
     * have no constant.
     */
    COMMON_FAILED(-1),          //未定义异常
    COMMON_SUCCESS(0),          //无异常
    HAD_APPLY_MATCH(10001),         //已经报名了
    SWBEAN_NOT_ENOUGH(10002),       //huobean不足
    ORDER_OUT_OF_TIME(10003),       //订单超时
    ORDER_TRADE_FAILED(10005),      //订单交易失败
    BLACKLIST(10008);               //用户进入黑名单
    int code;
    RespondCode(int code){
        this.code = code ;
    }

    public int getCode() {
        return code;
    }
}
