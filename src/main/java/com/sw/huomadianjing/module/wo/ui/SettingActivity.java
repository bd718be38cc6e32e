/*
 * Settings screen that routes taps to notification settings, feedback, the user agreement, the
 * question page, about, an airline-phone popup and logout. An AlertDialog confirms logout, and its
 * positive button uses SettingDialogClickListener. logout() revokes the WEIXIN authorization,
 * starts an ActionResultPresenter and runs an Rx countdown built from CountdownStartAction,
 * CountdownMapper and LogoutSubscriber. LogoutSubscriber clears the user and closes the screen
 * when the countdown completes. The airline popup is an AirlinePopup over the inflated
 * layout_airline view, kept in airlineDialog so its click listener can close it.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.module.wo.presenter.ActionResultPresenter;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

@ActivityFragmentInject(contentViewId = R.layout.activity_setting,
        toolbarTitle = R.id.title,
        enableSlidr = true)  // 是否支持滑动取消
public class SettingActivity extends BaseActivity {

    @Override
    protected void initViews() {
        findViewById(R.id.rl_about).setOnClickListener(this);
        findViewById(R.id.tv_agreement).setOnClickListener(this);
        findViewById(R.id.tv_question).setOnClickListener(this);
        findViewById(R.id.btn_logout).setOnClickListener(this);
        findViewById(R.id.tv_airlines).setOnClickListener(this);
        findViewById(R.id.tv_notify).setOnClickListener(this);
        findViewById(R.id.tv_feedback).setOnClickListener(this);
        titleText = "设置";
        // A logged-out user gets no logout button, and INVISIBLE keeps the button's space in the
        // layout.
        if (!checkLogin()) {
            findViewById(R.id.btn_logout).setVisibility(View.INVISIBLE);
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_notify:
                openActivity(NotificationSettingActivity.class);
                break;
            case R.id.tv_feedback:
                openActivity(FeedBackActivity.class);
                break;
            case R.id.tv_agreement:
                openActivity(AgreementActivity.class);
                break;
            case R.id.tv_question:
                openActivity(QuestionActivity.class);
                break;
            case R.id.tv_airlines:
                showAirlineDialog();
                break;
            case R.id.rl_about:
                openActivity(AboutActivity.class);
                break;
            case R.id.btn_logout:
                showLogoutDialog();
                break;
        }
    }

    private void showLogoutDialog() {
        AlertDialog.Builder logoutDialog = new AlertDialog.Builder(this);
        logoutDialog.setTitle("提示")
                .setMessage("您确定要退出吗？")
                .setPositiveButton("退出", new SettingDialogClickListener(this))
                .setNegativeButton("不退出", null);
        logoutDialog.create().show();
    }

    private void showLogoutNoteDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_note_logout);
    }

    cn.qqtheme.framework.a.a_2 airlineDialog;

    /**
     * ACTION_DIAL only fills the dialer with tel:number. resolveActivity skips the call on devices
     * with no dialer, where startActivity would throw ActivityNotFoundException.
     */
    final void dialPhone(String number) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + number));
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    final void dismissAirlineDialog() {
        if (airlineDialog != null && airlineDialog.h()) {
            airlineDialog.j();
            // Cleared so that a closed popup is not acted on again; each showAirlineDialog builds
            // a new one anyway.
            airlineDialog = null;
        }
    }

    View.OnClickListener airlineClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {
            // Every button closes the popup first, and only tv_phone then dials the number in
            // R.string.airlines_number.
            dismissAirlineDialog();
            switch (view.getId()) {
                case R.id.tv_cancel:
                    break;
                case R.id.tv_phone:
                    dialPhone(getString(R.string.airlines_number));
                    break;
            }
        }
    };

    private void showAirlineDialog() {
        final View view = LayoutInflater.from(this).inflate(R.layout.layout_airline, null);
        view.findViewById(R.id.tv_phone).setOnClickListener(airlineClickListener);
        view.findViewById(R.id.tv_cancel).setOnClickListener(airlineClickListener);
        // A new popup replaces any earlier one on each tap.
        airlineDialog = new AirlinePopup(this, this, view);
        airlineDialog.i();
    }

    private void openActivity(Class activityClass) {
        Intent intent = new Intent();
        intent.setClass(this, activityClass);
        // Only AgreementActivity gets extras: the agreement page address, its title and isShare
        // set to false.
        if (activityClass == AgreementActivity.class) {
            intent.putExtra("url", "https://static.app.example/app/html/user_agreement.html");
            intent.putExtra("name", "用户协议");
            intent.putExtra("isShare", false);
        }
        startActivity(intent);
    }

    final void logout() {
        UMShareAPI.get(this).deleteOauth(this, SHARE_MEDIA.WEIXIN, null);
        // The stored userId must be numeric here; the last argument is an empty string.
        presenter = new ActionResultPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), "");
        // The countdown, not the presenter, finishes the logout, in LogoutSubscriber.onCompleted.
        startLogoutCountdown();
    }

    private void startLogoutCountdown() {
        // interval emits 0 at once and 1 a second later. CountdownMapper turns these into 3 and 2,
        // then take(2) completes, so logout finishes about one second after confirming.
        int countdown = 2;
        Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .doOnSubscribe(new CountdownStartAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new CountdownMapper(this))
                .take(countdown)
                .subscribe(new LogoutSubscriber(this));
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("SettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SettingActivity");
        MobclickAgent.onPause(this);
    }
}
