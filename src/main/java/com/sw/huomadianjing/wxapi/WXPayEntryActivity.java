/*
 * Receives WeChat's answers for this package: onCreate and onNewIntent both pass the intent to an
 * opensdk API object, which calls back onReq or onResp on this activity. Only a PayResp is
 * forwarded, on the default EventBus, and only then does the screen finish.
 */
package com.sw.huomadianjing.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.greenrobot.event.EventBus;

/**
 * WeChat's pay result screen for this package. It posts the PayResp on the EventBus for the
 * recharge screen and then closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {

    IWXAPI wxApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        wxApi = WXAPIFactory.createWXAPI(this, null, false);
        wxApi.handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Keeps getIntent() pointing at the intent handled now, since the activity can be reused
        // for a later answer.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        if (resp instanceof PayResp) {
            EventBus.getDefault().post(resp);
            finish();
        }
    }
}
