// Stand-in for the QQ wallet SDK's BaseResponse (com.tencent.mobileqq.openpay.data.base), which no Maven registry serves.
package com.tencent.mobileqq.openpay.data.base;

public class BaseResponse {
    public int retCode;
    public String retMsg;
}
