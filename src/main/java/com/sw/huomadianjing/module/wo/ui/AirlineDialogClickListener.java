/*
 * Routes taps inside the SettingActivity airline dialog: the cancel view closes the dialog, and
 * the phone view dials the number it displays.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;

class AirlineDialogClickListener implements View.OnClickListener {

    final SettingActivity settingActivity;

    AirlineDialogClickListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_cancel:
                settingActivity.dismissAirlineDialog();
                break;
            case R.id.tv_phone:
                // The number is read from the tapped view's own text, so the tv_phone view must be
                // a TextView.
                String telNo = ((TextView)v).getText().toString();
                settingActivity.dialPhone(telNo);
                break;
        }
    }

}
