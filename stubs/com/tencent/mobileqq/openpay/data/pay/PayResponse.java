// Stand-in for the QQ wallet SDK's PayResponse (com.tencent.mobileqq.openpay.data.pay), which no
// Maven registry serves. The stand-in API never makes one.
package com.tencent.mobileqq.openpay.data.pay;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public class PayResponse extends BaseResponse {
    public boolean isSuccess() {
        return retCode == 0;
    }
}
