// Stand-in for the QQ wallet SDK's IOpenApi (com.tencent.mobileqq.openpay.api), which no Maven
// registry serves. With no QQ app here, no API is supported, no request is sent and no answer
// ever comes back: a payment never succeeds.
package com.tencent.mobileqq.openpay.api;

import android.content.Intent;

import com.tencent.mobileqq.openpay.data.pay.PayApi;

public interface IOpenApi {
    /** False: no QQ wallet answer is in the intent. */
    boolean handleIntent(Intent intent, IOpenApiListener listener);

    /** False: no QQ app is installed. */
    boolean isMobileQQSupportApi(String api);

    /** False: the request is not sent. */
    boolean execApi(PayApi api);
}
