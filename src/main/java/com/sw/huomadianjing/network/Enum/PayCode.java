/*
 * Pairs each payment SDK result code with a message, and valueOf(int) turns a returned code into
 * its constant. The codes are hex values, and any code not listed becomes UNKOWN_ERROR.
 */
package com.sw.huomadianjing.network.Enum;

/**
 * SDK 返回 返回码对应信息
 */

public enum PayCode {
    PAY_SUCCESS("支付成功",0x000000),
    NETWORK_ERROR("网络错误",0x001000),
    PAY_FAILED("支付失败",0x001001),
    PROCESSING("正在处理",0x001002),
    SIGN_ERROR("签名错误",0x001003),
    PARAMS_ERROR("参数错误",0x001004),
    INNER_ERROR("内部错误",0x001005),
    CALL_FAILED("调用失败",0x001006),
    PAY_CANCEL("取消支付",0x001010),
    UNKOWN_ERROR("未知错误",0x00FFFF);

    private int resultCode;
    private String resultInfo;

    PayCode(String info,int code){
        this.resultCode = code;
        this.resultInfo = info;
    }

    /**
     * The codes skip from 0x001006 to 0x001010 (4112), so valueOf(0x001007) lands in default and
     * returns UNKOWN_ERROR. UNKOWN_ERROR's own 0x00FFFF also reaches it only through default.
     */
    public static PayCode valueOf(int code){
        switch (code){
            case 0x000000:
                return PAY_SUCCESS;
            case 0x001000:
                return NETWORK_ERROR;
            case 0x001001:
                return PAY_FAILED;
            case 0x001002:
                return PROCESSING;
            case 0x001003:
                return SIGN_ERROR;
            case 0x001004:
                return PARAMS_ERROR;
            case 0x001005:
                return INNER_ERROR;
            case 0x001006:
                return CALL_FAILED;
            case 0x001010:
                return PAY_CANCEL;
            default:
                return UNKOWN_ERROR;
        }
    }

    public int getResultCode() {
        return resultCode;
    }

    /**
     * Changes the constant shared by the whole process; valueOf keeps matching the literal codes
     * in its switch.
     */
    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public String getResultInfo() {
        return resultInfo;
    }

    public void setResultInfo(String resultInfo) {
        this.resultInfo = resultInfo;
    }
}
