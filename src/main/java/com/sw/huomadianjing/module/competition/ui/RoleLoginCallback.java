/*
 * Dialog callback that, when the user confirms, shows the role's message as a toast and opens QQ
 * login with type 1; cancel and close do nothing.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Intent;

import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.utils.DialogUtils2;

class RoleLoginCallback implements DialogUtils2.DialogCallback {
    final CompetitionDetailActivity activity;
    final WZRYRole role;

    RoleLoginCallback(CompetitionDetailActivity competitionDetailActivity, WZRYRole wzryRole) {
        this.activity = competitionDetailActivity;
        this.role = wzryRole;
    }

    @Override
    public void onCancel() { }

    @Override
    public void onSure() {
        //跳转到QQ登录界面
        Intent intent = new Intent(activity, QQLoginActivity.class);
        activity.showToast(role.message);
        // No matchId extra is passed here, unlike the other QQ login entry points in this package.
        intent.putExtra("type", 1);
        activity.startActivity(intent);
    }

    @Override
    public void onClose() { }
}
