/*
 * Phone-and-code login screen with a WeChat alternative. PhoneTextWatcher and
 * VerifyCodeTextWatcher keep phoneNumber current and toggle the buttons. Requesting a code starts
 * a one-second countdown and creates an ActivatePresenter; the login button validates input and
 * creates a LoginPresenter. A successful login reaches onLoginResult, which loads the profile
 * (stored via onResult) and tasks, then finishes. When opened with the fromAuth extra, it first
 * hands the uid to AuthMessengerService through AuthServiceConnection. The helper classes use this
 * activity's package-private fields directly, so initViews must set up those views before any
 * helper runs.
 */
package com.sw.huomadianjing.module.login.ui;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.auth.AuthMessengerService;
import com.sw.huomadianjing.module.login.presenter.ActivatePresenter;
import com.sw.huomadianjing.module.login.presenter.LoginPresenter;
import com.sw.huomadianjing.module.login.view.LoginCallback;
import com.sw.huomadianjing.module.wo.presenter.TaskPresenter;
import com.sw.huomadianjing.module.wo.presenter.UserInfoPresenter;
import com.sw.huomadianjing.module.wo.ui.AgreementActivity;
import com.sw.huomadianjing.module.wo.view.GenericResultView;
import com.sw.huomadianjing.utils.User;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.MaskUtils;
import com.sw.huomadianjing.utils.TextViewStyleUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

@ActivityFragmentInject(contentViewId = R.layout.activity_login
        , enableSlidr = true, toolbarTitle = R.id.title)
public class LoginActivity extends BaseActivity implements LoginCallback, GenericResultView {
    /**
     * Points at whichever instance last ran initViews.
     */
    public static LoginActivity instance = null;
    /**
     * Package-private so that the watcher, countdown and connection helpers in this package can
     * read and change these views.
     */
    EditText phoneEdit;
    EditText verifyCodeEdit;
    Button getCodeButton;
    Button loginButton;
    ImageView clearCodeButton, clearPhoneButton;
    private CheckBox agreeCheckBox;
    private TextView agreementText;
    private ProgressBar progressBar;
    /**
     * Created in initViews; WeChatAuthListener shows and closes it around WeChat authorization.
     */
    ProgressDialog progressDialog;

    /**
     * Replaced on each bindAuthService call, so onDestroy unbinds only the most recent connection.
     */
    ServiceConnection messengerConnection;
    /**
     * Set when bindService succeeds; onDestroy unbinds only while it is true.
     */
    boolean serviceBound = false;

    /**
     * Kept so onDestroy can stop the ticking; otherwise the subscriber would keep updating this
     * activity's views every second after it is destroyed.
     */
    private Subscription countdownSubscription;


    /**
     * Read both by take(countdownSeconds + 1) and by CountdownMapper on every tick.
     */
    int countdownSeconds = 60;//60 seconds countdown
    /**
     * Mirrors the phone field and is written by PhoneTextWatcher; the code request and the login
     * request use it instead of reading the field.
     */
    String phoneNumber = "";

    TextWatcher phoneTextWatcher = new PhoneTextWatcher(this);

    /**
     * Comes from the fromAuth intent extra and switches both back handling and login success to
     * notify AuthMessengerService.
     */
    private boolean fromAuth = false;

    @Override
    public void onResult(Object result) {
        // Only UserPersonalInfo is stored; any other result is ignored here.
        if (result instanceof UserPersonalInfo) {
            UserPersonalInfo info = (UserPersonalInfo) result;
            saveUserInfo(info);
        }
    }


    @Override
    public void onBackPressed() {
        // The canceled result is set before binding. When fromAuth is set, message type 16 with an
        // empty user id is sent once the service connects.
        setResult(Activity.RESULT_CANCELED);
        if (fromAuth) {
            bindAuthService(16, "");
        }
        finish();
        super.onBackPressed();
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("LoginActivity");
        MobclickAgent.onPause(this);
        // Any loading spinner is dropped when the screen leaves the foreground.
        progressBar.setVisibility(View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        progressBar.setVisibility(View.GONE);
        // Clears the static reference only if a newer instance has not already replaced it.
        if (instance == this) {
            instance = null;
        }
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        UMShareAPI.get(this).release();
        // Unbind failures are logged and swallowed, so they do not escape onDestroy.
        try {
            if (messengerConnection != null && serviceBound) {
                unbindService(messengerConnection);
            }
        } catch (Exception e) {
            LogUtil.e("unbind service exception occur, it's ok!===" + e.getLocalizedMessage());
        }
    }
    @Override
    protected void initViews() {
        instance = this;
        progressDialog = new ProgressDialog(this);
        titleText = getResources().getString(R.string.fast_login);

        phoneEdit = (EditText) findViewById(R.id.et_phone);
        verifyCodeEdit = (EditText) findViewById(R.id.et_verifycode);
        getCodeButton = (Button) findViewById(R.id.btn_virifycode_get);
        loginButton = (Button) findViewById(R.id.btn_login);
        agreementText = (TextView) findViewById(R.id.tv_bawangtiaokuan);
        agreeCheckBox = (CheckBox) findViewById(R.id.cb_fubufu);
        clearCodeButton = (ImageView) findViewById(R.id.iv_clear);
        clearPhoneButton = (ImageView) findViewById(R.id.iv_clear_num);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        phoneEdit.addTextChangedListener(phoneTextWatcher);
        getCodeButton.setOnClickListener(this);
        loginButton.setOnClickListener(this);
        findViewById(R.id.iv_wechat).setOnClickListener(this);
        agreementText.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);

        TextViewStyleUtils.underline(agreementText);

        // When opened for authorization, the WeChat row and the agreement link are hidden, yet the
        // agreement checkbox is still required at login.
        fromAuth = getIntent().getBooleanExtra("fromAuth", false);
        if (fromAuth) {
            findViewById(R.id.ll_wechat).setVisibility(View.GONE);
            agreementText.setVisibility(View.GONE);
        }

        verifyCodeEdit.addTextChangedListener(new VerifyCodeTextWatcher(this));

        // Both watchers are attached before the saved number is filled in. The setText call
        // therefore runs PhoneTextWatcher, and the code button's state matches the prefilled
        // number.
        if(!TextUtils.isEmpty(PrefsUtils.getString("mobile"))){
            phoneEdit.setText(PrefsUtils.getString("mobile"));
        }
        getWindow().setBackgroundDrawableResource(android.R.color.transparent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("LoginActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_clear_num:
                phoneEdit.setText("");
                break;
            case R.id.btn_virifycode_get://获取验证码
                // PhoneTextWatcher enables this button only for an 11-character number that
                // MaskUtils accepts, and the countdown's completion also enables it. The countdown
                // disables it, so only one code is requested per countdown.
                if (getCodeButton.isEnabled()) {
                    // The countdown starts before the request is made, so the button and phone
                    // field lock at once.
                    startCountdown();

                    presenter = new ActivatePresenter(this, phoneNumber);
                }
                break;
            case R.id.iv_clear:
                verifyCodeEdit.setText("");
                break;
            case R.id.btn_login://登录

                hideKeyboard();
                // Checks run in order and stop at the first failure: an empty code, then the phone
                // format of the field's text, then the agreement checkbox.
                if (TextUtils.isEmpty(verifyCodeEdit.getText().toString().trim())) {
                    showToast(getResources().getString(R.string.null_activeNo));
                } else if (!MaskUtils.isMobileNumber(phoneEdit.getText().toString())) {
                    showToast(getResources().getString(R.string.invalid_phone));
                } else if (!agreeCheckBox.isChecked()) {
                    showToast(getResources().getString(R.string.plz_agree));
                } else {
                    presenter = new LoginPresenter(this,
                            phoneNumber, verifyCodeEdit.getText().toString(), null
                            , PrefsUtils.getString("device_token"));
                    // The number is saved as soon as the request is made, before any result; a
                    // login without user info clears it again (LoginSubscriber).
                    PrefsUtils.putString("mobile", phoneNumber);
                }
                break;
            case R.id.tv_bawangtiaokuan:
                Intent intent = new Intent(this, AgreementActivity.class);
                intent.putExtra("url", "https://static.example/app/html/agreement.html");
                intent.putExtra("name", "平台协议");
                intent.putExtra("isShare", false);
                startActivity(intent);
                break;
            case R.id.iv_wechat:
                // WeChatAuthListener handles the outcome, using the progressDialog created in
                // initViews.
                UMShareAPI.get(this).doOauthVerify(this, SHARE_MEDIA.WEIXIN, new WeChatAuthListener(this));
                break;
            default:
                LogUtil.e("This is unbind click event, check it!");
        }
    }

    @Override
    public void showLoading(){
        progressBar.setVisibility(View.VISIBLE);
    }
    @Override
    public void hideLoading(){
        progressBar.setVisibility(View.GONE);
    }

    private void startCountdown() {
        CountdownSubscriber subscriber = new CountdownSubscriber(this);

        // Example: interval emits 0, 1, 2 and so on, starting with no delay. CountdownMapper turns
        // these into 60, 59 and so on. take(61) stops after the value 0, and onCompleted then
        // restores the button. doOnSubscribe locks the button as soon as subscribe is called.
        countdownSubscription = Observable.interval(0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(new CountdownStartAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new CountdownMapper(this))
                .take(countdownSeconds + 1)
                .subscribe(subscriber);
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(verifyCodeEdit.getWindowToken(), 0);
    }

    /**
     * 登录成功回调
     *
     * @param uid 用户uid
     *            1.获取用户个人信息
     *            2.退出当前activity
     */
    @Override
    public void onLoginResult(int uid) {
        // Both presenters report back to this activity as GenericResultView; onResult
        // stores the profile.
        new UserInfoPresenter(this, uid);

        new TaskPresenter(this, uid);

        // RESULT_OK is set before the activity finishes in either branch. In the fromAuth branch,
        // AuthServiceConnection finishes the activity after sending message type 2 with the uid.
        setResult(Activity.RESULT_OK);
        if (fromAuth) {
            bindAuthService(2, String.valueOf(uid));
        } else {
            finish();
        }
    }

    @Override
    public void onBack(View view) {
        onBackPressed();
    }

    /**
     * 绑定授权Activity使用的服务
     *
     * @param what   message 类型
     * @param userId 用户Id
     */
    private void bindAuthService(int what, final String userId) {
        messengerConnection = new AuthServiceConnection(this, what, userId);

        Intent serviceIntent = new Intent(this, AuthMessengerService.class);

        // The return value sets serviceBound right away, so onDestroy can unbind even if the
        // connection never calls back.
        serviceBound = bindService(serviceIntent, messengerConnection, Context.BIND_AUTO_CREATE);
    }

    /**
     * 保存个人信息
     *
     * @param info 个人信息
     */
    public void saveUserInfo(UserPersonalInfo info) {
        User.INSTANCE.saveUserPersonalInfo(info);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        /**
         * 使用实质：可以在某些按钮中添加调用授权的函数，
         * 调用完了之后会在这里做授权结果的回调
         */
        UMShareAPI.get(LoginActivity.this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets UMShareAPI write its own state into the same outgoing bundle.
        UMShareAPI.get(LoginActivity.this).onSaveInstanceState(outState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            // finish() does not stop this block, so the WeChat authorization is deleted on every
            // start even when checkLogin returns true. An exception from either call is only
            // logged.
            if(checkLogin()) finish();
            UMShareAPI.get(LoginActivity.this).deleteOauth(LoginActivity.this, SHARE_MEDIA.WEIXIN, null);
        } catch (Exception e) {
            LogUtil.e(e.toString());
        }
    }
}
