/*
 * Completes logout when SettingActivity's countdown finishes. It clears the stored user, hides the
 * logout button, reports RESULT_OK, resumes any MineFragment in MainActivity and finishes the
 * settings screen.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.Activity;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.module.MainActivity;
import com.sw.huomadianjing.utils.User;

import rx.Subscriber;

class LogoutSubscriber extends Subscriber {

    final SettingActivity settingActivity;

    LogoutSubscriber(SettingActivity settingActivity) {
        super();
        this.settingActivity = settingActivity;
    }

    @Override
    public void onNext(Object tick) {
        // Values arrive as Integers from CountdownMapper.
        onCountdownTick((Integer) tick);
    }

    /**
     * An error ends the stream without onCompleted, so none of the logout steps run.
     */
    @Override
    public void onError(Throwable e) {

    }

    public void onCountdownTick(Integer count) {
        // individual ticks need no handling; the work happens on completion
    }

    @Override
    public void onCompleted() {
        User.INSTANCE.clearUserInfo();
        settingActivity.findViewById(R.id.btn_logout).setVisibility(View.INVISIBLE);
        settingActivity.setResult(Activity.RESULT_OK);
        // The mine tab re-reads the (now logged-out) user in its onResume.
        if (MainActivity.Companion.getInstance() != null) for (BaseFragment fragment : MainActivity.Companion.getInstance().getFragments()) {
            if (fragment instanceof MineFragment) fragment.onResume();
        }
        settingActivity.finish();

    }

}
