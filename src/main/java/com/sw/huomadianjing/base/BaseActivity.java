/*
 * A base Activity that builds itself from its ActivityFragmentInject annotation. onCreate locks
 * portrait, sets the layout, finds the title view, then calls the subclass's initViews, and only
 * after that applies slidr and titleText. The generic presenter follows the activity's lifecycle:
 * it is resumed in onResume and destroyed in onDestroy. checkLogin decides from stored preferences
 * whether a session is usable.
 */
package com.sw.huomadianjing.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.module.SplashActivity;
import com.sw.huomadianjing.module.WelcomeActivity;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.SlidrUtils;
import com.sw.huomadianjing.utils.UiUtils;
import com.r0adkll.slidr.model.SlidrInterface;
import com.umeng.message.PushAgent;

public abstract class BaseActivity<T extends PresenterLifecycle> extends AppCompatActivity implements View.OnClickListener, ViewCallback {

    /**
     * 7 × 24 × 60 × 60 × 1000 = 604,800,000. This is computed in int arithmetic and still fits.
     */
    private static final long WEEK_MILLIS = 7 * 24 * 60 * 60 * 1000;
    public T presenter;
    protected String titleText;
    protected SlidrInterface slidrConfig;
    protected TextView titleView;
    protected int contentViewId;
    protected int toolbarTitleId;
    protected boolean slidrEnabled;
    private Class activityClass;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // presenter can stay null if a subclass never assigns it, so each lifecycle forward checks
        // it first.
        if (presenter != null) {
            presenter.onDestroy();
        }
        UiUtils.fixInputMethodLeak(this);
    }

    /**
     * 返回键
     */
    public void onBack(View view) {
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without this line, getIntent() would keep returning the intent the activity was first
        // created with.
        setIntent(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 屏幕竖屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The annotation is required. A subclass without it fails on creation with a
        // RuntimeException.
        if (getClass().isAnnotationPresent(ActivityFragmentInject.class)) {
            ActivityFragmentInject inject = getClass().getAnnotation(ActivityFragmentInject.class);
            contentViewId = inject.contentViewId();

            toolbarTitleId = inject.toolbarTitle();
            slidrEnabled = inject.enableSlidr();

            // -1 means no layout was given. In that case setContentView is skipped, and so is the
            // status bar placeholder.
            if (contentViewId != -1) {
                setContentView(contentViewId);
                // The splash and welcome screens do not get the title-coloured status bar
                // placeholder.
                if (!(this instanceof SplashActivity || this instanceof WelcomeActivity)) {
                    UiUtils.setStatusBarPlaceholder(this, R.color.title_background);
                }
            }
        } else {
            throw new RuntimeException("Class must add annotations of ActivityFragmentInitParams.class");
        }

        // If toolbarTitle is not set, the id is -1 (View.NO_ID) and the lookup returns null.
        titleView = findViewById(toolbarTitleId);

        // Runs before titleText is applied below, so a subclass can set titleText inside initViews.
        initViews();
        // This runs after initViews, so the layout and the subclass's views already exist when
        // slidr is attached.
        if (slidrEnabled) {
            slidrConfig = SlidrUtils.attachDefault(this, true);
        }
        if (titleView != null && titleText != null) {
            titleView.setText(titleText);
        }

        // This is called on every activity creation, not once per app launch.
        PushAgent.getInstance(this).onAppStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (presenter != null) {
            presenter.onResume();
        }
    }

    /** 具体某个子类处理 */
    protected abstract void initViews();

    protected View getDecorView() {
        return getWindow().getDecorView();
    }

    public void launchActivity(Activity activity, Intent intent) {
        activity.startActivity(intent);
    }

    @Override
    public void onClick(View v) {

    }

    /**
     * There are three outcomes. With no access token, it shows a toast and returns false. If the
     * token was saved more than 30 days ago (TOKEN_EXPIRE_MILLIS), it clears userId, swBean and
     * kedouId but keeps the token, and returns false. Otherwise it returns true only when userId
     * is non-empty, so a token saved 29 days ago with an empty userId still gives false.
     */
    public boolean checkLogin() {
        boolean isLogin = false;
        if (TextUtils.isEmpty(PrefsUtils.getString("accessToken"))) {
            Toast.makeText(AppHelper.getContext(), R.string.plz_login, Toast.LENGTH_LONG).show();
        } else if (System.currentTimeMillis() - PrefsUtils.getLong("accessTokenTimeMillis") > AppConstants.TOKEN_EXPIRE_MILLIS) {
            showToast("登录失效");
            PrefsUtils.putString("userId", "");
            PrefsUtils.putInt("swBean", 0);
            PrefsUtils.putString("kedouId", "");
        } else {
            isLogin = !TextUtils.isEmpty(PrefsUtils.getString("userId"));
        }
        return isLogin;
    }

    @Override
    public void showToast(String message) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both loading hooks are empty here. Subclasses that show progress override them.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }
}
