/*
 * Phone-binding form with a mobile field, a verification-code field and a send-code button.
 * MobileInputWatcher enables sending only for a valid 11-character number. A click then starts a
 * countdown driven by CountdownStartAction, CountdownMapper and CountdownSubscriber, builds an
 * ActivateByTypePresenter with this view as its callback, and hides the keyboard. The helpers
 * share the package-private fields directly. Detaching the view unsubscribes the countdown.
 */
package com.sw.huomadianjing.module.prize.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.module.login.presenter.ActivateByTypePresenter;
import com.sw.huomadianjing.utils.PrefsUtils;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Subscription;

/**
 * 绑定手机
 */

public class MobileBindView extends LinearLayout implements View.OnClickListener, ViewCallback {
    public EditText mobileInput;
    public EditText verifyCodeInput;
    Context context;
    Button sendCodeButton;
    ImageView clearMobileButton;
    ImageView clearCodeButton;
    /**
     * Length of the countdown. The interval is limited to countdownSeconds + 1 ticks so that both
     * 60 and 0 are shown.
     */
    int countdownSeconds = 60;
    private boolean mobilePrefilled = false;
    private ProgressBar progressBar;
    private PresenterLifecycle requestTask;
    private Subscription countdownSubscription;

    public MobileBindView(Context context) {
        super(context);
        this.context = context;
        // Only this constructor checks the stored mobile. Views built through the XML constructors
        // keep mobilePrefilled false and start with no prefilled number.
        if (!TextUtils.isEmpty(PrefsUtils.getString("mobile"))) {
            mobilePrefilled = true;
        }
        // mobilePrefilled must be set before initView, which reads it.
        initView();
    }

    public MobileBindView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public MobileBindView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_submit_to_bind_mobile_info, null);
        mobileInput = (EditText) view.findViewById(R.id.et_mobile);
        verifyCodeInput = (EditText) view.findViewById(R.id.et_verifycode);
        sendCodeButton = (Button) view.findViewById(R.id.btn_virifycode_get);
        clearMobileButton = (ImageView) view.findViewById(R.id.iv_clear);
        clearCodeButton = (ImageView) view.findViewById(R.id.iv_clear_num);
        progressBar = (ProgressBar) view.findViewById(R.id.progressbar_code);
        progressBar.setVisibility(GONE);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        sendCodeButton.setOnClickListener(this);


        clearMobileButton.setOnClickListener(this);
        clearCodeButton.setOnClickListener(this);

        // The stored number is set before MobileInputWatcher is attached. That watcher therefore
        // never checks it against the 11-character rule, and send stays enabled with the field
        // locked.
        if (mobilePrefilled) {
            sendCodeButton.setEnabled(true);
            mobileInput.setEnabled(false);
            mobileInput.setText(PrefsUtils.getString("mobile"));
        }

        mobileInput.addTextChangedListener(new MobileInputWatcher(this));
        verifyCodeInput.addTextChangedListener(new VerifyCodeWatcher(this));
    }

    @Override
    public void showToast(String msg) {

    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.INVISIBLE);
    }

    public String getPhone() {
        return mobileInput.getText().toString();
    }

    public String getPhoneActiveNo() {
        return verifyCodeInput.getText().toString();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // iv_clear_num empties the mobile field and iv_clear empties the code field.
            // MobileInputWatcher and VerifyCodeWatcher toggle those same icons.
            case R.id.iv_clear_num:
                mobileInput.setText("");
                break;
            case R.id.btn_virifycode_get:
                // The countdown starts first and disables the button. Integer.valueOf throws
                // NumberFormatException if the stored userId is not numeric.
                if (sendCodeButton.isEnabled()) {
                    startCountdown();
                    requestTask = new ActivateByTypePresenter(this, mobileInput.getText().toString(), Integer.valueOf(PrefsUtils.getString("userId")));
                    hideKeyboard();
                }
                break;
            case R.id.iv_clear:
                verifyCodeInput.setText("");
                break;
        }
    }

    private void startCountdown() {
        // interval emits 0, 1, 2 and so on once a second, starting immediately. doOnSubscribe
        // disables the controls, map turns each tick into seconds left, and take(61) completes
        // after the value 0.
        countdownSubscription = Observable.interval(0L, 1L, TimeUnit.SECONDS)
                .doOnSubscribe(new CountdownStartAction(this))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new CountdownMapper(this))
                .take(countdownSeconds + 1)
                .subscribe(new CountdownSubscriber(this));
    }

    private void hideKeyboard() {
        InputMethodManager inputMethodManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(verifyCodeInput.getWindowToken(), 0);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Stopping the interval on detach keeps the subscriber from updating views that are gone.
        // The field stays null until the first send.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
    }
}
