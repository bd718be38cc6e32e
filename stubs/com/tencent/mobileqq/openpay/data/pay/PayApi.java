// Stand-in for the QQ wallet SDK's PayApi (com.tencent.mobileqq.openpay.data.pay), which no Maven
// registry serves: the fields of a QQ wallet pay request.
package com.tencent.mobileqq.openpay.data.pay;

import android.text.TextUtils;

public class PayApi {
    public String appId;
    public String tokenId;
    public String pubAcc;
    public String nonce;
    public String bargainorId;
    public String sig;
    public String sigType;
    public String serialNumber;
    public String callbackScheme;
    public long timeStamp;

    /** True when every field a request needs is set. */
    public boolean checkParams() {
        return !TextUtils.isEmpty(appId) && !TextUtils.isEmpty(tokenId) && !TextUtils.isEmpty(nonce)
                && !TextUtils.isEmpty(bargainorId) && !TextUtils.isEmpty(sig) && !TextUtils.isEmpty(sigType)
                && !TextUtils.isEmpty(serialNumber) && !TextUtils.isEmpty(callbackScheme) && timeStamp > 0;
    }
}
