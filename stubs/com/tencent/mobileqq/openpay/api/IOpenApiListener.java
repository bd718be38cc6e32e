// Stand-in for the QQ wallet SDK's IOpenApiListener (com.tencent.mobileqq.openpay.api), which no Maven registry serves.
package com.tencent.mobileqq.openpay.api;

import com.tencent.mobileqq.openpay.data.base.BaseResponse;

public interface IOpenApiListener {
    void onOpenResponse(BaseResponse response);
}
