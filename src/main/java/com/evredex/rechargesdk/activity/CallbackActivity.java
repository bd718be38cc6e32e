/*
 * Receives the result that the QQ wallet app sends back as an intent. Both onCreate and
 * onNewIntent hand the current intent to an IOpenApi, which calls onOpenResponse with the decoded
 * response. A PayResponse is logged, posted on the default EventBus for subscribers to handle, and
 * then the activity finishes.
 */
package com.evredex.rechargesdk.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.evredex.rechargesdk.utils.CommonUtils;
import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;
import de.greenrobot.event.EventBus;

/**
 * Receives the QQ wallet result intent. It posts a PayResponse on the EventBus
 * and then closes.
 */
public class CallbackActivity extends Activity implements IOpenApiListener{

    String callbackId = "1000002";
    /**
     * Set in onCreate. onNewIntent only arrives after onCreate has run, so it can reuse this
     * instance.
     */
    IOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        openApi = OpenApiFactory.getInstance(this, "YOUR_OPENAPI_APP_ID");
        openApi.handleIntent(getIntent(), this);
    }
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the newest result intent rather than the one that first
        // started the activity.
        setIntent(intent);
        openApi.handleIntent(intent, this);
    }
    @Override
    public void onOpenResponse(BaseResponse resp) {
        if (resp == null){
            CommonUtils.log(Log.ERROR, "qqwallet's response is null. ");
            return;
        }
        // Responses of any other type are ignored, and the activity stays open.
        if (resp instanceof PayResponse){
            CommonUtils.log(Log.ERROR, "qqwallet retCode= " + resp.retCode);
            CommonUtils.log(Log.ERROR, "qqwallet retMsg= " + resp.retMsg);
            EventBus.getDefault().post(resp);
            finish();
        }
    }
}
