/*
 * Click handler for the update link: it starts UserInfoFromActivity from the owning view's context
 * and then finishes that context, which must be an Activity for the cast to succeed.
 */
package com.sw.huomadianjing.module.wo.view;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.sw.huomadianjing.module.wo.ui.UserInfoFromActivity;

class GoToUserInfoFromListener implements View.OnClickListener {
    final UserInfoView view;

    GoToUserInfoFromListener(UserInfoView userInfoView) {
        view = userInfoView;
    }

    public void onClick(View v) {
        view.context.startActivity(new Intent(view.context, UserInfoFromActivity.class));
        ((Activity) view.context).finish();
    }
}
