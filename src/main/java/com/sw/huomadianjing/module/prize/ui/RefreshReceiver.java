/*
 * Receiver that PrizeFragment registers for refresh prize Data broadcasts after opening
 * SubmitActivity for a prizeType 1 prize. When the requestState extra is true, it scrolls the list
 * to the top and reloads it.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.facebook.stetho.common.LogUtil;

class RefreshReceiver extends BroadcastReceiver {
    final PrizeFragment fragment;

    RefreshReceiver(PrizeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // getExtras returns null for an intent without extras, so senders must include
        // requestState.
        if (intent.getExtras().getBoolean("requestState")) {
            this.fragment.scrollToTopAndRefresh();
            LogUtil.e("重填信息后，刷新奖品列表，和别的状态都不同");
        }
    }
}
