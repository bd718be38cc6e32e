/*
 * Maps each interval tick n to 3 - n for SettingActivity's logout countdown.
 */
package com.sw.huomadianjing.module.wo.ui;

import rx.functions.Func1;

class CountdownMapper implements Func1 {

    final SettingActivity settingActivity;

    CountdownMapper(SettingActivity settingActivity) {
        this.settingActivity = settingActivity;
    }

    @Override
    public Object call(Object aLong) {
        return toCountdown((Long) aLong);
    }

    public Integer toCountdown(Long val) {
        int timeout = 3;
        // Traced: ticks 0 and 1 become 3 and 2.
        return timeout - val.intValue();
    }

}
