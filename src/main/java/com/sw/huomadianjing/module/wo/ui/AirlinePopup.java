/*
 * Wraps a caller-built view in a qqtheme a_2 popup, and SettingActivity passes in the inflated
 * airline layout.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.Activity;
import android.view.View;

class AirlinePopup extends cn.qqtheme.framework.a.a_2 {

    final SettingActivity settingActivity;
    private final View airlineView;

    AirlinePopup(SettingActivity settingActivity, Activity activity, View view) {
        super(activity);
        this.settingActivity = settingActivity;
        airlineView = view;
    }

    @Override
    protected View f() {
        // Returns the view handed to the constructor, unchanged.
        return airlineView;
    }
}
