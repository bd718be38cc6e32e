/*
 * Collects and checks the delivery details for a won or bought item, then sends them to the
 * server, with an optional money payment before the order is placed. initViews reads the item from
 * the launching Intent, picks an input form by prizeType and adds it to the container. submitOrder
 * switches on the same prizeType to a validator that copies form values into the shared string
 * fields and ends in hideKeyboardAndPay. Without money payment a UserInfoPresenter sends the entry
 * and onUserInfoLoaded handles the reply. With money payment the recharge helper runs,
 * waitOrderResult places the order and waits for onUserInfoLoaded to fill orderResult, and
 * PayResultHandler then asks for the order state, answered in onApplyResult.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.facebook.stetho.common.LogUtil;
import com.evredex.rechargesdk.entity.OrderResult;
import com.evredex.rechargesdk.entity.RechargeData;
import com.evredex.rechargesdk.entity.Result;
import com.evredex.rechargesdk.interfaces.SWCallbackListener;
import com.evredex.rechargesdk.utils.CommonUtils;
import com.evredex.rechargesdk.utils.Md5Encrypt;
import com.evredex.rechargesdk.utils.SWRechargeHelper;
import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppConstants;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.HuomaRechareData;
import com.sw.huomadianjing.bean.UserPersonalInfo;
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter;
import com.sw.huomadianjing.module.competition.view.ApplyResultView;
import com.sw.huomadianjing.module.login.ui.LoginActivity;
import com.sw.huomadianjing.module.prize.input.AddressInfoView;
import com.sw.huomadianjing.module.prize.input.CashInfoView;
import com.sw.huomadianjing.module.prize.input.GameAccountInputView;
import com.sw.huomadianjing.module.prize.input.MobileBindView;
import com.sw.huomadianjing.module.prize.input.MobileInputView;
import com.sw.huomadianjing.module.prize.input.QqAccountView;
import com.sw.huomadianjing.module.prize.input.UserInfoCallback;
import com.sw.huomadianjing.module.prize.presenter.UserInfoPresenter;
import com.sw.huomadianjing.module.wo.ui.UserinfoActivity;
import com.sw.huomadianjing.module.wo.view.UserinfoFormView;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.network.Enum.PriceState;
import com.sw.huomadianjing.utils.MaskUtils;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.User;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/***
 * 提交中奖信息界面
 *
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_submit,
        toolbarTitle = R.id.title,
        enableSlidr = true
)
public class SubmitActivity extends BaseActivity<PresenterLifecycle> implements ApplyResultView, UserInfoCallback {
    /**
     * Chooses both the form built in initViews and the validator called by submitOrder; the two
     * switches must stay in step because each validator casts prizeView to the form its case
     * built.
     */
    private int prizeType;

    /**
     * Taken from the Intent, then replaced by a fixed value in every handled prizeType case before
     * it reaches the form.
     */
    private int catalog;
    private int gameId;
    private String account;

    private int winPrizeId;
    private int productId;
    private double appDiscount;//app折扣

    /**
     * These delivery fields are emptied by resetFields before each submit, filled by one
     * validator, and passed together to UserInfoPresenter.
     */
    private String gameAccount;
    private String linkName;
    private String alipayName;
    private String alipayAccount;
    private String bankNo;
    private String bankRealName;
    private String phone;
    private String phoneActiveNo;
    private String rechargeServer;
    private String payMethod;
    private String address;
    /**
     * In the money flow this holds the server message from the order step; PayResultHandler signs
     * it and hands it to EncourageOrderStatePresenter.
     */
    String message;
    /**
     * orderNo and sign stay empty until waitOrderResult sets them, so presenter calls made before
     * that send empty values.
     */
    private String orderNo;
    private String sign;
    /**
     * Amount in RMB, read only when submitType is 1; it is shown in the cost line and charged by
     * payByMoney.
     */
    private double money;


    private TextView prizeNameView;
    private TextView countView;
    private TextView consumeView;
    private TextView submitButton;
    private ProgressBar progressBar;
    private LinearLayout container;
    private View prizeView;
    /**
     * True only when submitType is 1 and the Intent flag "moneypay" is set; it switches
     * hideKeyboardAndPay to payByMoney and changes how onUserInfoLoaded and the loading bar
     * behave.
     */
    private boolean moneyPay;
    private int swBean;
    /**
     * When positive it is subtracted from the stored bean balance in place of swBean.
     */
    private int swBeanCost;//实际使用的顺豆
    private int vipSwBean;
    /**
     * 1 (the default) shows count and cost and uses the purchase forms; other values hide both
     * labels, use UserinfoFormView for prizeType 1, and 2 also closes UserinfoActivity on a forced
     * re-login.
     */
    private int submitType;//提交信息类型

    /**
     * Number of 3-second periods waitOrderResult waits before returning null.
     */
    private int remainingPolls = 3;

    /**
     * Given to SWRechargeHelper.pay; it holds a reference to this activity.
     */
    SWCallbackListener payCallback;

    /**
     * Field initializers have already run before this body, so these assignments restate the start
     * values for each new instance.
     */
    public SubmitActivity() {
        message = "";
        orderNo = "";
        sign = "";
        moneyPay = false;
        money = 0;
        orderResult = null;
        retryCount = 0;
        remainingPolls = 3;
        payCallback = new PayModeCallback(this);

    }


    /**
     * Code 10008 on a failed reply is treated as a lost login: stored user data is cleared and
     * LoginActivity opened; any other reply leads to SubmitResultActivity, except in the money
     * flow, where the screen stays open for the payment steps.
     */
    @Override
    public void onUserInfoLoaded(UserPersonalInfo info) {
        Intent intent = new Intent();
        if (info.success || info.code != 10008) {
            intent.setClass(this, SubmitResultActivity.class);

            if (info.success) {
                //判断如果已经购买过的话，则不需要递减了
                if (PriceState.REINPUT.getIndex() != getIntent().getIntExtra("state", -1)) {
                    PrefsUtils.putInt("swBean", PrefsUtils.getInt("swBean", 0) - (swBeanCost > 0 ? swBeanCost : swBean));
                }
                intent.putExtra(SubmitResultActivity.EXTRA_RESULT_MARK, SubmitResultActivity.RESULT_SUCCESS);
                intent.putExtra(SubmitResultActivity.EXTRA_RESULT_TYPE, prizeType);
                // Money purchases get their task reward in onApplyResult instead, once payment is
                // confirmed.
                if (submitType == 1 && !moneyPay) {
                    showTaskReward();
                }
                //按金额购买
                if (moneyPay) {
                    // Returning here keeps the activity open; the non-null orderResult ends the
                    // wait loop in waitOrderResult.
                    orderResult = info.orderInfo2OrderResult();
                    message = info.message;
                    return;
                }
                //中奖手机绑定的跳转页面
                if (prizeView instanceof MobileBindView) {
                    // The phone just bound is kept and the returned profile cached in User.
                    phone = ((MobileBindView) prizeView).getPhone();
                    User.INSTANCE.saveUserPersonalInfo(info);
                }
            } else {
                showToast(info.message);
                if (moneyPay) {
                    // Leaving orderResult null makes waitOrderResult keep waiting until its polls
                    // run out and then return null.
                    orderResult = null;
                    return;
                }
                intent.putExtra(SubmitResultActivity.EXTRA_RESULT_MARK, SubmitResultActivity.RESULT_FAILURE);
            }
            startActivity(intent);
            // RESULT_OK is reported to the caller for both success and failure.
            setResult(RESULT_OK);
            finish();
        } else {
            User.INSTANCE.clearUserInfo();
            intent.setClass(this, LoginActivity.class);
            startActivity(intent);
            finish();
            // For the profile-form flow the static UserinfoActivity.instance is closed as well, if
            // one exists.
            if (submitType == 2) {
                if (UserinfoActivity.instance != null) {
                    UserinfoActivity.instance.finish();
                }
            }
        }
    }

    /**
     * completeTask returns the reward; only when it is positive is a toast shown and the stored
     * task counter raised by a fixed 8, whatever the reward amount.
     */
    private void showTaskReward() {
        int after = com.sw.huomadianjing.utils.AppConstants.completeTask(com.sw.huomadianjing.utils.AppConstants.TASK_SUBMIT_PRIZE);
        if (after > 0) {
            showToast("任务奖励 +" + after + "顺豆");
            PrefsUtils.putInt("taskCompleteValue", PrefsUtils.getInt("taskCompleteValue") + 8);
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState, PersistableBundle outPersistentState) {
        // This two-argument overload is called by the framework only for activities declared with
        // a persistable mode.
        outState.putInt("prizeType", prizeType);
        super.onSaveInstanceState(outState, outPersistentState);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("SubmitActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        setResult(RESULT_OK);
    }

    /**
     * The cost line depends on which amounts are set: swBean 0 and money 12 shows "消耗：12.0RMB",
     * swBean 30 and money 0 shows "消耗：30顺豆", and both set shows beans plus RMB.
     */
    @Override
    protected void initViews() {
        titleText = "提交信息";
        prizeNameView = (TextView) findViewById(R.id.tv_submit_title);
        countView = (TextView) findViewById(R.id.tv_submit_count);
        consumeView = (TextView) findViewById(R.id.tv_submit_cosume_shundou);
        container = (LinearLayout) findViewById(R.id.container);
        submitButton = (TextView) findViewById(R.id.tv_submit);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        progressBar.setVisibility(View.GONE);

        submitButton.setOnClickListener(this);

        Intent intent = getIntent();
        winPrizeId = intent.getIntExtra("winPrizeId", -1);
        productId = intent.getIntExtra("productId", -1);
        catalog = intent.getIntExtra("catalog", -1);

        gameId = intent.getIntExtra("gameId", 0);
        submitType = intent.getIntExtra("submitType", 1);
        swBean = intent.getIntExtra("swBean", 0);
        vipSwBean = intent.getIntExtra("vipSwBean", 0);
        appDiscount = intent.getDoubleExtra("appDiscount", 0);

        prizeNameView.setText(intent.getStringExtra("name"));
        if (submitType == 1) {
            moneyPay = intent.getBooleanExtra("moneypay", false);
            money = intent.getDoubleExtra("money", 0);
            if (swBean == 0) {
                consumeView.setText("消耗：" + money + "RMB");
            } else {
                if (money == 0) {
                    consumeView.setText("消耗：" + swBean + "顺豆");
                } else {
                    consumeView.setText("消耗：" + swBean + "顺豆" + " + " + money + "RMB");
                }
            }

            countView.setText("数量：" + intent.getIntExtra("count", 0));
        } else {
            countView.setVisibility(View.INVISIBLE);
            consumeView.setVisibility(View.INVISIBLE);
        }
        prizeType = intent.getIntExtra("prizeType", 0);
        // Each handled case fixes catalog and builds the matching form; unknown types leave
        // prizeView null.
        switch (prizeType) {
            case 1:
                catalog = 1;
                if (submitType == 1) {
                    prizeView = new CashInfoView(this);
                } else {
                    prizeView = new UserinfoFormView(this, 0);
                }
                break;
            case 2:
                catalog = 2;
                account = intent.getStringExtra("account");

                // A gameId of 0 falls back by catalog, which was set to 2 just above, so the LOL
                // id is taken.
                if (gameId == 0) {
                    switch (catalog) {
                        case 2:
                            gameId = Game.LOL.getGameId();
                            break;
                        case 12:
                            gameId = Game.DREAM_THREE_KINGDOMS.getGameId();
                            break;
                    }
                }
                prizeView = new GameAccountInputView(this, gameId, catalog,
                        account, intent.getBooleanExtra("canChangeNumber", true));
                break;
            case 3://QQ
                catalog = 3;
                gameId = Game.LOL.getGameId();
                account = intent.getStringExtra("account");
                prizeView = new QqAccountView(this, account, gameId, catalog, intent.getBooleanExtra("canChangeNumber", true));
                break;
            case 4:
                catalog = 4;
                // With no mobile stored in prefs the bind form (phone plus activation code) is
                // used, otherwise the plain phone form.
                prizeView = TextUtils.isEmpty(PrefsUtils.getString("mobile")) ? new MobileBindView(this) : new MobileInputView(this);
                break;
            case 5://实物
                catalog = 5;
                prizeView = new AddressInfoView(this);
                break;
            // Uses the game form with catalog 2 but keeps the gameId from the Intent, which may be
            // 0.
            case 7:
                catalog = 2;
                account = intent.getStringExtra("account");
                prizeView = new GameAccountInputView(this, gameId, catalog,
                        account, intent.getBooleanExtra("canChangeNumber", true));
                break;
            case 12:
                catalog = 12;
                account = intent.getStringExtra("account");
                prizeView = new GameAccountInputView(this, gameId, catalog,
                        account, intent.getBooleanExtra("canChangeNumber", true));
                break;
            default:
                prizeView = null;
                showToast("奖品类型错误:" + prizeType);
                break;
        }
        // An unknown prize type closes the screen right after its toast.
        if (null != prizeView) {
            container.addView(prizeView);
        } else {
            finish();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("SubmitActivity");
        MobclickAgent.onResume(this);
    }

    /**
     * The activity itself is the submit button listener, set in initViews.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_submit) {
            submitOrder();
        }
    }

    /**
     * 根据奖品类型校验并提交中奖信息
     */
    private void submitOrder() {
        // Clearing first stops values from an earlier attempt or another branch from being sent
        // with this one.
        resetFields();
        switch (prizeType) {
            case 2:
            case 7:
            case 12:
                submitGameOrder();
                break;
            case 1:
                submitCashoutOrder();
                break;
            case 3:
                submitQqOrder();
                break;
            case 4:
                submitMobileOrder();
                break;
            case 5:
                submitAddressOrder();
                break;
            default:
                showToast("数据错误" + prizeType);
                break;
        }
    }

    private void resetFields() {
        gameAccount = "";
        linkName = "";
        alipayAccount = "";
        alipayName = "";
        bankNo = "";
        bankRealName = "";
        phone = "";
        address = "";
        phoneActiveNo = "";
        rechargeServer = "";
        payMethod = "";
    }

    /**
     * Only the bind form supplies an activation number; with the plain form phoneActiveNo stays
     * empty from resetFields.
     */
    private void submitMobileOrder() {
        if (prizeView instanceof MobileBindView) {
            phone = ((MobileBindView) prizeView).getPhone();
            phoneActiveNo = ((MobileBindView) prizeView).getPhoneActiveNo();
        } else {
            phone = ((MobileInputView) prizeView).getPhone();
        }
        if (!MaskUtils.isMobileNumber(phone)) {
            showToast(getString(R.string.invalid_phone));
            return;
        }

        // payMethod is a label sent to the server with the entry.
        payMethod = "话费";
        hideKeyboardAndPay();

    }

    private void submitQqOrder() {
        // An empty account from the QQ form means no QQ number is linked, so nothing is sent.
        gameAccount = ((QqAccountView) prizeView).getGameAccount();
        if (TextUtils.isEmpty(gameAccount)) {
            showToast("无关联的QQ号码");
            return;
        }
        payMethod = "QQ";
        hideKeyboardAndPay();
    }

    private void hideKeyboardAndPay() {
        // getCurrentFocus can return null when no view has focus; the resulting exception is only
        // logged so the submit still goes ahead.
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
        } catch (Exception e) {
            LogUtil.e("尝试关闭软键盘失败：" + e.getLocalizedMessage());
        }
        if (moneyPay) {
            payByMoney();
        } else {
            // Nothing else is called on the new presenter here; its answer is expected in
            // onUserInfoLoaded through the UserInfoCallback this activity implements.
            presenter = new UserInfoPresenter(this, AppConstants.currentUserId,
                    productId, winPrizeId, gameAccount, linkName, alipayName, alipayAccount,
                    bankNo, bankRealName, phone, phoneActiveNo, address, rechargeServer, payMethod, message, orderNo, sign, SW_SDK_VERSION);
        }
    }

    /**
     * The version string goes with every presenter request, and SW_APP_KEY is appended to the
     * signature input in both waitOrderResult and PayResultHandler.
     */
    private final String SW_SDK_VERSION = "SWPaySDK/3.2.0";
    private static final String SW_APP_KEY = "YOUR_SIGN_KEY";


    /**
     * Places the order for a paid purchase and waits on the calling thread for the reply stored by
     * onUserInfoLoaded, returning null if none arrives within three 3-second periods.
     */
    final OrderResult waitOrderResult(String orderNo) {
        this.orderNo = orderNo;
        // Integer.parseInt throws NumberFormatException if the stored user id is not a number.
        int userId = Integer.parseInt(PrefsUtils.getString("userId"));

        // Signature is the MD5 of productId, orderNo, userId and the key joined with no
        // separators; e.g. productId 15, orderNo "A1", userId 7 gives "15A17" followed by the key.
        StringBuilder sb = new StringBuilder();
        sb.append(productId);
        sb.append(this.orderNo);
        sb.append(userId);
        sb.append(SW_APP_KEY);
        sign = Md5Encrypt.encrypt(sb.toString());

        presenter = new UserInfoPresenter(this, userId, productId,
                winPrizeId, gameAccount, linkName, alipayName, alipayAccount,
                bankNo, bankRealName, phone, phoneActiveNo, address, rechargeServer, payMethod, message, this.orderNo, sign, SW_SDK_VERSION);
        long startTime = System.currentTimeMillis();
        // Both are reset so a result or count left from an earlier call cannot end the loop at
        // once.
        orderResult = null;
        remainingPolls = 3;
        // 等待订单结果，每3秒消耗一次剩余次数
        while (orderResult == null) {
            if (remainingPolls > 0) {
                long endTime = System.currentTimeMillis();
                // Each time more than 3000 ms pass one poll is used and the timer restarts; 3
                // polls run out after about 9 seconds, then null is returned.
                if (System.currentTimeMillis() - startTime > 3000) {
                    remainingPolls--;
                    startTime = endTime;
                    LogUtil.e("3秒后。。。");
                }
            } else {
                return null;
            }
        }
        return orderResult;
    }

    /**
     * volatile makes a value written by the thread running onUserInfoLoaded visible to the loop in
     * waitOrderResult.
     */
    private volatile OrderResult orderResult = null;

    /**
     * Logs an analytics event, builds recharge data with a display title and money, and starts the
     * payment; results return as Messages to PayResultHandler.
     */
    private void payByMoney() {
        MobclickAgent.onEvent(this, "payment_panel");
        RechargeData rechargeData = new HuomaRechareData.Builder("示例应用 - 商品兑换", money).build();
        new SWRechargeHelper().pay(rechargeData, new PayResultHandler(this), 1, this, payCallback);
    }

    /**
     * Holds the activity only weakly so queued messages do not keep a closed activity alive;
     * messages arriving after it is collected are dropped.
     */
    private static class PayResultHandler extends Handler {
        private final WeakReference<SubmitActivity> activityRef;

        private PayResultHandler(SubmitActivity activity) {
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            SubmitActivity activity = activityRef.get();
            if (activity == null) {
                return;
            }
            switch (msg.what) {
                // Code 0 signs the stored message (MD5 of message plus key) and asks
                // EncourageOrderStatePresenter for the order state; any other code shows the SDK
                // message, and loading is hidden either way.
                case 1:
                    Result result = (Result) msg.obj;
                    LogUtil.e("pay  code :" + result.getCode());
                    if (result.getCode() == 0) {
                        String sign = Md5Encrypt.encrypt(activity.message + SW_APP_KEY);
                        activity.presenter = new EncourageOrderStatePresenter(activity, activity.message, sign);
                    } else {
                        activity.showToast(result.getMsg());
                    }
                    activity.hideLoading();
                    break;

                case 2:
                    OrderResult orderResult = (OrderResult) msg.obj;
                    // The code arrives as a string; a non-numeric value makes parseInt throw.
                    int errorCode = Integer.parseInt(orderResult.getCode());
                    switch (errorCode) {
                        case 0:
                            break;
                        case -100:
                            CommonUtils.log(Log.INFO, "网络问题");
                            Toast.makeText(activity, "连接失败!网络问题", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            Toast.makeText(activity, "连接失败!" + orderResult.getMsg(), Toast.LENGTH_SHORT).show();
                            Log.e("error", "errorCode=" + errorCode + "; message=" + orderResult.getMsg());
                            break;
                    }
                    break;
            }
        }
    }


    /**
     * Name, phone and address are all required, and the phone must pass the mobile format check.
     */
    private void submitAddressOrder() {
        linkName = ((AddressInfoView) prizeView).getName();
        phone = ((AddressInfoView) prizeView).getPhone();
        address = ((AddressInfoView) prizeView).getAddress();
        if (TextUtils.isEmpty(linkName)
                || TextUtils.isEmpty(phone) || TextUtils.isEmpty(address)) {
            showToast("请您完善信息");
            return;
        }
        if (!MaskUtils.isMobileNumber(phone)) {
            showToast(getString(R.string.invalid_phone));
            return;
        }

        LogUtil.d("linkName=" + linkName + ",mobile=" + phone + ",address="
                + address + ",userId=" + AppConstants.currentUserId + ",productId="
                + productId);
        hideKeyboardAndPay();
    }

    /**
     * Purchases check the phone, then require Alipay or bank fields depending on the chosen
     * payway; other submit types hand off to UserinfoFormView, which submits by itself without
     * going through hideKeyboardAndPay.
     */
    private void submitCashoutOrder() {
        if (submitType == 1) {
            alipayAccount = ((CashInfoView) prizeView).getAlipayAccount();
            alipayName = ((CashInfoView) prizeView).getAlipayName();
            bankNo = ((CashInfoView) prizeView).getBankNo();
            bankRealName = ((CashInfoView) prizeView).getBankRealName();
            phone = ((CashInfoView) prizeView).getPhone();
            if (!MaskUtils.isMobileNumber(phone)) {
                showToast(getString(R.string.invalid_phone));
                return;
            }
            if (((CashInfoView) prizeView).getPayway().contains("支付宝")) {
                if (TextUtils.isEmpty(alipayAccount) || TextUtils.isEmpty(alipayName)) {
                    showToast("请完善您的支付宝信息");
                    return;
                } else {
                    payMethod = "支付宝";
                }
            } else {
                if (TextUtils.isEmpty(bankNo) || TextUtils.isEmpty(bankRealName)) {
                    showToast("请完善您的银行卡信息");
                    return;
                } else {
                    payMethod = "银行";
                }
            }
            hideKeyboardAndPay();
        } else {
            ((UserinfoFormView) prizeView).setWinPrizeId(winPrizeId);
            ((UserinfoFormView) prizeView).submit();
        }

    }

    private void submitGameOrder() {
        // Both the account and the recharge server are required.
        gameAccount = ((GameAccountInputView) prizeView).getGameAccount();
        rechargeServer = ((GameAccountInputView) prizeView).getRechargeServer();
        if (TextUtils.isEmpty(gameAccount) || (TextUtils.isEmpty(rechargeServer))) {
            showToast("请您完善信息");
            return;
        }

        LogUtil.d("winPrizeId=" + winPrizeId + ",gameAccount=" + gameAccount
                + ",rechargeServer=" + rechargeServer);

        hideKeyboardAndPay();
    }

    @Override
    public void showLoading() {
        super.showLoading();
        if (!moneyPay) {
            progressBar.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        if (!moneyPay) {
            progressBar.setVisibility(View.GONE);
        }
    }

    /**
     * Counts code -1 order-state replies; after 10 retries the payment is treated as failed.
     */
    private int retryCount = 0;

    @Override
    public void onApplyResult(BaseResult result) {
        if (result.success) {
            showTaskReward();
            hideLoading();
            showToast("支付成功");

            Intent intent = new Intent();
            intent.setClass(this, SubmitResultActivity.class);
            intent.putExtra(SubmitResultActivity.EXTRA_RESULT_MARK, SubmitResultActivity.RESULT_SUCCESS);
            intent.putExtra(SubmitResultActivity.EXTRA_RESULT_TYPE, prizeType);
            startActivity(intent);
            setResult(RESULT_OK);
            finish();
        } else {
            switch (result.code) {
                case -1:
                    if (retryCount < 10) {
                        retryCount++;
                        retryPayment();
                    } else {
                        hideLoading();
                        showToast("支付失败");
                        finish();
                    }
                    break;
                case 10003:
                case 10005:
                    hideLoading();
                    showToast("支付失败");
                    break;
                default:
                    finish();
                    break;
            }

        }
    }

    // 定时轮询支付状态
    private void retryPayment() {

        // Emits 0, 1, 2 one second apart starting at once on the main thread; take(3) ends the
        // stream after three mapped items, each passed to ResultSubscriber.
        Observable
                .interval(0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(new EmptyAction(this))
                .subscribeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .map(new CountdownMapper(this))
                .take(3)
                .subscribe(new ResultSubscriber(this));
    }

}
