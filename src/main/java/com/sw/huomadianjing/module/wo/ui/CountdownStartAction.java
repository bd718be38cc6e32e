package com.sw.huomadianjing.module.wo.ui;

import rx.functions.Action0;

/**
 * No-op action passed into the logout countdown chain in SettingActivity.
 */
class CountdownStartAction implements Action0 {

    final SettingActivity settingActivity;

    CountdownStartAction(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public void call() {
        // nothing to do when the countdown starts
    }

}
