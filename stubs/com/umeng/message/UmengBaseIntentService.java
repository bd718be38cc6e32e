// Stand-in for the Umeng push SDK's message service (com.umeng.message), which no Maven registry
// serves. No push server reaches this device, so no message ever arrives through it.
package com.umeng.message;

import android.app.IntentService;
import android.content.Intent;

public class UmengBaseIntentService extends IntentService {

    public UmengBaseIntentService() {
        super("UmengBaseIntentService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
    }
}
