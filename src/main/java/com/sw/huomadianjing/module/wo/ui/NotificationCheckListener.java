/*
 * Handles the master notification switch of NotificationSettingActivity. It mirrors the new state
 * into the all-notify box and the allowAll flag, and enables the price and match boxes only while
 * that switch is on. It then persists the three allow flags with PrefsUtils and asks AppHelper to
 * switch push.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.widget.CompoundButton;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.utils.PrefsUtils;

class NotificationCheckListener implements CompoundButton.OnCheckedChangeListener {

    final NotificationSettingActivity settingActivity;

    NotificationCheckListener(NotificationSettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        settingActivity.allNotifyBox.setChecked(isChecked);
        settingActivity.allowAll = isChecked;
        settingActivity.priceNotifyBox.setEnabled(isChecked);
        settingActivity.matchNotifyBox.setEnabled(isChecked);
        // Turning the switch off also unchecks and clears both sub-options. Turning it on
        // re-enables them but keeps their earlier values, so price false and match true stay that
        // way.
        if(!isChecked) {
            settingActivity.priceNotifyBox.setChecked(isChecked);
            settingActivity.allowPrice = isChecked;
            settingActivity.matchNotifyBox.setChecked(isChecked);
            settingActivity.allowMatch = isChecked;
        }
        // All three flags are stored before switchPush is called.
        PrefsUtils.putBoolean("allowAll", settingActivity.allowAll);
        PrefsUtils.putBoolean("allowPrice", settingActivity.allowPrice);
        PrefsUtils.putBoolean("allowMatch", settingActivity.allowMatch);
        AppHelper.getInstance().switchPush();
    }

}
