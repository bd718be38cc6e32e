/*
 * Leaves the welcome screen for MainActivity when the start button is clicked, passing the
 * activity's upgrade information as extras when it has any. It then finishes the welcome activity,
 * so Back does not return to it.
 */
package com.sw.huomadianjing.module;

import android.content.Intent;
import android.view.View;

class WelcomeStartListener implements View.OnClickListener {
    final WelcomeActivity activity;

    WelcomeStartListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        handleClickEvent(view);
    }

    public void handleClickEvent(final View view) {
        Intent intent = new Intent();
        intent.setClass(activity, MainActivity.class);

        // With no upgrade info, MainActivity starts with no extras; hasNewNews is sent, always as
        // false, only when upgrade info exists.
        if (activity.upgradeInfo != null) {
            intent.putExtra("needUpgrade", activity.upgradeInfo.needUpgrade);
            intent.putExtra("lastCheckTime", activity.upgradeInfo.lastCheckTime);
            intent.putExtra("content", activity.upgradeInfo.content);
            intent.putExtra("appNewVersion", activity.upgradeInfo.appNewVersion);
            intent.putExtra("hasNewNews", false);
        }

        activity.startActivity(intent);
        activity.finish();
    }
}
