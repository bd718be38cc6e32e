/*
 * Closes the dialog it is attached to, then calls SettingActivity.logout; the button index is
 * ignored.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.content.DialogInterface;

class SettingDialogClickListener implements DialogInterface.OnClickListener {

    final SettingActivity settingActivity;

    SettingDialogClickListener(SettingActivity activity) {
        this.settingActivity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
        settingActivity.logout();
    }

}
