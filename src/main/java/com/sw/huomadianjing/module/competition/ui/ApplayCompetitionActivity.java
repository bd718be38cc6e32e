/*
 * Drives sign-up for one competition: it fills the screen from the competition entity and role
 * passed in the intent, then on submit either sends a signed sign-up request straight away or,
 * when the intent's NeedMoney extra is true, runs an order check, opens the payment SDK and
 * submits after payment. Each step creates a new presenter with this activity as its view, and the
 * outcome comes back through the view callbacks such as onJoinResult, onApplyResult, showOrder and
 * onBaseResult. During payment the SDK asks payCallback for an order, and that call blocks in
 * pollOrderResult until showOrder fills the volatile orderResult field or the poll budget runs
 * out. payMessage carries the order message from showOrder into the later signatures and submit
 * requests.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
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
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.bean.BaseResult;
import com.sw.huomadianjing.bean.CompetitionList;
import com.sw.huomadianjing.bean.HuomaRechareData;
import com.sw.huomadianjing.bean.OrderInfo;
import com.sw.huomadianjing.bean.WZRYRole;
import com.sw.huomadianjing.module.competition.presenter.OrderCheckPresenter;
import com.sw.huomadianjing.module.competition.presenter.OrderCreatePresenter;
import com.sw.huomadianjing.module.competition.presenter.EncourageOrderStatePresenter;
import com.sw.huomadianjing.module.competition.presenter.OrderSubmitPresenter;
import com.sw.huomadianjing.module.competition.view.ApplyCompetitionView;
import com.sw.huomadianjing.module.competition.view.ApplyResultView;
import com.sw.huomadianjing.module.competition.view.AutoTextViewLayout;
import com.sw.huomadianjing.module.competition.view.BaseResultView;
import com.sw.huomadianjing.module.competition.view.JoinResultView;
import com.sw.huomadianjing.module.competition.view.OrderView;
import com.sw.huomadianjing.module.prize.ui.SubmitResultActivity;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.utils.DialogUtils2;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.sw.huomadianjing.utils.TextViewStyleUtils;
import com.sw.huomadianjing.utils.AppConstants;
import com.umeng.analytics.MobclickAgent;

import java.lang.ref.WeakReference;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * The annotation supplies the layout, the toolbar title and swipe-back; titleView, presenter and
 * click dispatch come from BaseActivity.
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_competition_apply,
        toolbarTitle = R.id.title,
        enableSlidr = true
)
public class ApplayCompetitionActivity extends BaseActivity implements JoinResultView, ApplyResultView, OrderView, BaseResultView {


    //大赛规则标签
    private AutoTextViewLayout tagLayout;

    private LinearLayout container;    //layout of add dynamic view
    private ApplyCompetitionView roleInfoView;   //报名时添加的游戏账号,游戏区服，游戏角色信息VIEW

    //游戏名称
    private TextView bonusText;

    //报名费标签
    private TextView feeTagText;

    //页面顶上的标题
    private TextView submitTitleText;

    //赛区和比赛时间
    private TextView submitTimeText;

    //提交按钮
    private TextView submitButton;

    /**
     * Set from the message of the last successful order in showOrder and null before that; it goes
     * into sign strings, where Java string concatenation would turn a null into the text "null".
     */
    String payMessage;

    private ProgressBar progressBar;
    private CompetitionList.DataEntity.CompetitionListEntity competitionEntity;   //大赛详细数据实体

    private final String orderTitle = "火马电竞 - 电竞大赛报名";
    private final String wxAppId = "YOUR_WECHAT_APP_ID";
    /**
     * Version string sent with every order-create request in pollOrderResult.
     */
    private final String paySdkVersion = "SWPaySDK/3.1.1";
    /**
     * Written by showOrder and read repeatedly by the waiting loop in pollOrderResult; volatile
     * makes the write visible to that loop.
     */
    volatile OrderResult orderResult = null;
    /**
     * Parsed when the activity is constructed, so the stored "userId" preference must be a decimal
     * integer string, or Integer.parseInt throws NumberFormatException.
     */
    int userId = Integer.parseInt(PrefsUtils.getString("userId"));
    /**
     * Default rule tags; initViews replaces them only when the competition carries its own
     * non-empty rule string.
     */
    private String[] rules = new String[]{"击杀", "匹配", "排位", "大乱斗",
            "限单人", "限时间", "限英雄(16)", "限段位(3)"};   //大赛限制规则
    /**
     * Used by PayModeCallback as the poll budget: with 3, an order wait gives up after about three
     * 3-second intervals.
     */
    int payMode = 3;
    SWCallbackListener payCallback = new PayModeCallback(this);   //支付回调监听

    /**
     * Reset to 0 when payment starts, and raised to 10 after a successful payment so that later -1
     * results stop scheduling retries.
     */
    private int retryCount;   //查询订单支付状态的重试次数


    /**
     * Needs the "CompetitionEntity" extra in the intent; every step below dereferences it.
     */
    @Override
    protected void initViews() {

        titleView.setText("报名");

        //得到打开此页面的大赛数据实体
        competitionEntity = (CompetitionList.DataEntity.CompetitionListEntity) getIntent()
                .getSerializableExtra("CompetitionEntity");


        tagLayout = findViewById(R.id.al_tag);
        submitTitleText = findViewById(R.id.tv_submit_title);
        submitTimeText = findViewById(R.id.tv_submit_time);
        submitButton = findViewById(R.id.tv_submit);
        bonusText = findViewById(R.id.tv_bonus);
        feeTagText = findViewById(R.id.tv_fee_tag);

        submitButton.setOnClickListener(this);

        //布局容器
        container = findViewById(R.id.container);

        //初始化游戏账号，游戏区服，游戏角色信息VIEW
        roleInfoView = new ApplyCompetitionView(this, competitionEntity,
                (WZRYRole.Data) getIntent().getSerializableExtra("role"));
        container.addView(roleInfoView);


        /*
         * 显示游戏名称
         */
        switch (Game.valueOf(competitionEntity.gameId)) {

            case LOL:
                bonusText.setText(Game.LOL.getGameName());
                break;
            case DREAM_THREE_KINGDOMS:
                bonusText.setText(Game.DREAM_THREE_KINGDOMS.getGameName());
                break;
            case TANK_WORLD:
                bonusText.setText(Game.TANK_WORLD.getGameName());
                break;
            case THREE_HUNDRED_HEROS:
                bonusText.setText(Game.THREE_HUNDRED_HEROS.getGameName());
                break;

            case KING_OF_GLORY:
                bonusText.setText(Game.KING_OF_GLORY.getGameName());
                break;
            default:
                bonusText.setText(Game.LOL.getGameName());
                break;
        }


        //显示当前参赛报名费
        showFee();

        //显示大赛名称
        submitTitleText.setText(competitionEntity.matchName);

        //显示赛区和时间
        showSubmitTime();

        //显示大赛规则，先添加列表中的大赛特例规则，没有则显示默认规则
        if (!TextUtils.isEmpty(competitionEntity.rule)) {
            // The rule string is comma-separated, for example "击杀,排位" gives two tags.
            rules = competitionEntity.rule.split(",");
        }
        addRuleTags(rules);

        progressBar = findViewById(R.id.progress_bar);
        // Fails fast with an AssertionError if the layout has no progress bar, because showLoading
        // and hideLoading use it without a null check.
        if (null == progressBar) {
            throw new AssertionError();
        }
        progressBar.setVisibility(View.GONE);

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:

                // A missing NeedMoney extra counts as false, which takes the free or bean sign-up
                // path.
                if (getIntent().getBooleanExtra("NeedMoney", false)) {
                    // 付费报名
                    startCompetitionApply();
                } else {
                    // 免费报名或顺豆报名
                    String wxPayParamString = String.valueOf(userId) + competitionEntity.matchId + wxAppId;
                    requestOrder(wxPayParamString);
                }

                break;
        }

    }

    @Override
    public void showLoading() {
        super.showLoading();
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        super.hideLoading();
        progressBar.setVisibility(View.GONE);
    }


    /**
     * Runs only when validateRoleInput returns false, meaning account, server and role are all
     * set; creating the presenter starts the order check.
     */
    private void startCompetitionApply() {

        if (!validateRoleInput()) {

            presenter = new OrderCheckPresenter(this, Integer.parseInt(PrefsUtils.getString("userId"))
                    , roleInfoView.getmAccount(), roleInfoView.getmServerId(), roleInfoView.getmRole(), competitionEntity.gameId,
                    competitionEntity.matchId, PrefsUtils.getString("city"));
        }
    }


    /**
     * Takes the unhashed sign text and hashes it with MD5 here; payMessage is sent as well and is
     * still null if no order has been created.
     */
    private void requestOrder(String sign) {

        if (!validateRoleInput()) {

            LogUtil.e("before request---" + userId);
            LogUtil.e("before request---" + competitionEntity.matchId);
            LogUtil.e("FEE encryed sign:" + Md5Encrypt.encrypt(sign));

            presenter = new OrderSubmitPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")),
                    roleInfoView.getmAccount(), roleInfoView.getmServerId(), roleInfoView.getmRole(), competitionEntity.gameId,
                    competitionEntity.matchId, PrefsUtils.getString("city"), payMessage, Md5Encrypt.encrypt(sign));

            LogUtil.e("after request---" + userId);
            LogUtil.e("after request---" + competitionEntity.matchId);
        }

    }


    /**
     * Returns true when input is missing, so callers continue only on false; checks run in order
     * account, server, role, and only the first gap gets a toast.
     */
    private boolean validateRoleInput() {
        boolean didHandle = true;
        if (TextUtils.isEmpty(roleInfoView.getmAccount())) {
            Toast.makeText(this, "请选择您的游戏账号", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(roleInfoView.getmServerId())) {
            Toast.makeText(this, "请选择您的游戏服务器", Toast.LENGTH_SHORT).show();
        } else if (TextUtils.isEmpty(roleInfoView.getmRole())) {
            Toast.makeText(this, "没有符合条件的召唤师，无法提交", Toast.LENGTH_SHORT).show();
        } else {
            didHandle = false;
        }

        return didHandle;
    }


    /**
     * Builds the fee label: a bean fee overrides a money fee when beans are allowed, so money 10.0
     * with an allowed swBean of 50 shows "报名费50顺豆".
     */
    private void showFee() {
        String fee = "";
        if (competitionEntity.money > 0) {
            fee = "报名费￥" + competitionEntity.money;
        }

        if (competitionEntity.allowPaySwBean && competitionEntity.swBean > 0) {
            fee = "报名费" + competitionEntity.swBean + "顺豆";
        }

        // An empty fee hides the tag, but the text and background below are still set on the
        // hidden view.
        if (TextUtils.isEmpty(fee)) {
            feeTagText.setVisibility(View.GONE);
        }

        // Drops a trailing ".0": "报名费￥10.0" becomes "报名费￥10"; the cut is at the first dot.
        if (fee.endsWith(".0")) {
            fee = fee.substring(0, fee.indexOf("."));
        }

        // The fee is charged unless sign-up is free in the app, or the match is free for VIP
        // members and the stored vip level is above 0.
        if (!competitionEntity.appApplyFree && (!competitionEntity.vipFree || PrefsUtils.getInt("vip") <= 0)) {
            feeTagText.setText(fee);
            if ("免报名费".equals(fee)) {
                feeTagText.setBackgroundResource(R.drawable.match_fee_tag_doing_bg);
            } else {
                feeTagText.setBackgroundResource(R.drawable.match_fee_tag_enter_bg);
            }

        } else {
            String tmp = fee + " 免费";
            feeTagText.setText(tmp);
            // " 免费" adds three characters, so striking through up to length - 2 covers the fee and
            // the space and leaves "免费" unstruck, as in "报名费￥10 免费".
            TextViewStyleUtils.strikeThroughColored(feeTagText, 0, tmp.length() - 2);
            feeTagText.setBackgroundResource(R.drawable.match_fee_tag_doing_bg);
        }

    }


    /**
     * Shows the area name with "赛区 /" and then the "gameTime" intent extra.
     */
    private void showSubmitTime() {
        submitTimeText.setText(competitionEntity.areaName + "赛区 "
                + "/" + getIntent().getStringExtra("gameTime"));
    }


    //添加大赛规则到Layout
    private void addRuleTags(String[] rules) {
        for (int i = 0; i < rules.length; i++) {
            TextView view = new TextView(this);
            view.setText(rules[i]);
            view.setTextColor(Color.parseColor("#ffffff"));
            tagLayout.addView(view);
        }
    }


    /**
     * On success it applies the task reward, marks the detail screen as applied, builds a title
     * for the result screen, opens SubmitResultActivity and closes itself; on failure it shows the
     * server message in a dialog.
     */
    @Override
    public void onBaseResult(BaseResult baseResult) {
        if (baseResult.success) {  //报名成功

            // completeTask returns the reward amount; the completion counter goes up by 4 whatever
            // that amount is.
            int reward = AppConstants.completeTask(AppConstants.APPLY_MATCH);
            if (reward > 0) {
                showToast("任务奖励 +" + reward + "顺豆");
                PrefsUtils.putInt("taskCompleteValue", PrefsUtils.getInt("taskCompleteValue") + 4);
            }

            CompetitionDetailActivity.alreadyApplied = baseResult.success;

            Intent intent = new Intent();
            intent.setClass(ApplayCompetitionActivity.this, SubmitResultActivity.class);
            intent.putExtra("result_mark", "result_success"); //设置是成功还是失败的flag
            String title = "报名成功!";
            // Title priority: free in the app, then paid with money, then bean payment, which the
            // VIP message can replace.
            if (competitionEntity.appApplyFree) {
                title = "免费报名,报名成功!";
            } else if (getIntent().getBooleanExtra("NeedMoney", false)) {
                title = "支付￥" + competitionEntity.money + ",报名成功!";
            } else {

                if (competitionEntity.allowPaySwBean && competitionEntity.swBean > 0) {
                    title = "消耗" + competitionEntity.swBean + "顺豆,报名成功!";
                    // The local bean balance is written only when the remainder is above zero: 80
                    // - 50 stores 30, while 50 - 50 leaves the stored value unchanged.
                    int has = PrefsUtils.getInt("swBean") - competitionEntity.swBean;
                    if (has > 0) {
                        PrefsUtils.putInt("swBean", has);
                    }
                }

                // A VIP member gets the VIP title only when the match has a bean or money fee.
                if (competitionEntity.vipFree && PrefsUtils.getInt("vip") > 0) {
                    if (competitionEntity.swBean > 0 || competitionEntity.money > 0) {
                        title = "VIP免费,报名成功!";
                    }
                }
            }
            // Result text has the form account(serverName-role).
            intent.putExtra("successMsg", roleInfoView.getmAccount() + "(" + roleInfoView.getmServerName() + "-" + roleInfoView.getmRole() + ")");
            intent.putExtra("successTitle", title);
            startActivity(intent);

            finish();
        } else {
            DialogUtils2.showOneButtonDialog(this, "报名提醒", baseResult.message, "我知道了", null);
        }

    }


    /**
     * Builds the order signature, starts order creation through OrderCreatePresenter, then blocks
     * the calling thread in a loop until showOrder sets orderResult. Each time more than 3000 ms
     * pass, one unit of polltime is used up, and at zero the method returns null: with polltime 3
     * it gives up after a little over nine seconds.
     */
    OrderResult pollOrderResult(String channel, int polltime) {

        /*
         * 账号 + 大赛ID + 渠道 + 区服 + 用户ID + appId
         */
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(roleInfoView.getmAccount())
                .append(competitionEntity.matchId)
                .append(channel)
                .append(roleInfoView.getmServerId())
                .append(userId)
                .append(wxAppId);


        String encrypted = Md5Encrypt.encrypt(stringBuilder.toString());
        // The server id is parsed as an int here, so it must be numeric.
        presenter = new OrderCreatePresenter(this, userId, competitionEntity.matchId,
                channel, Integer.parseInt(roleInfoView.getmServerId()), roleInfoView.getmAccount(), paySdkVersion, payMessage, encrypted);

        LogUtil.e("sign--" + encrypted);

        long now = System.currentTimeMillis();
        // Cleared so that a result from an earlier call is not returned.
        orderResult = null;
        // 等待订单返回，每3秒消耗一次轮询次数
        while (true) {
            if (orderResult != null) {
                return orderResult;

            } else {
                if (polltime <= 0) {
                    return null;
                }

                long cur = System.currentTimeMillis();
                if (cur - now > 3000) {
                    now = cur;
                    polltime--;
                    LogUtil.e("3秒后。。。");
                }
            }
        }

    }


    /**
     * On success it converts the response into the SDK's OrderResult and keeps the message for
     * later signatures.
     */
    @Override
    public void showOrder(OrderInfo orderInfo) {

        if (orderInfo.success) {

            LogUtil.e("orignal body -- ：" + orderInfo.data.body);
            orderResult = orderInfo.OrderInfo2OrderResult();
            LogUtil.e("第三方：" + orderResult.getBody());
            payMessage = orderInfo.message;

        } else {
            // The field ends as null, so pollOrderResult keeps counting down and returns null.
            orderResult = new OrderResult();
            orderResult.setBody("");
            orderResult = null;
        }

    }


    /**
     * A successful join opens payment; a failure shows the server message.
     */
    @Override
    public void onJoinResult(BaseResult baseResult) {
        if (baseResult.success) {
            // 支付接入
            startSdkPay();
        } else {
            DialogUtils2.showOneButtonDialog(this, "报名提醒", baseResult.message, "我知道了", null);
        }
    }

    /*
     * 开启SDK支付
     */
    private void startSdkPay() {
        // Records an analytics event for opening the payment panel.
        MobclickAgent.onEvent(this, "payment_panel");
        retryCount = 0;
        // The fee reaches the SDK as a Double parsed from the text form of money.
        RechargeData rechargeData = new HuomaRechareData.Builder(orderTitle,
                Double.valueOf(String.valueOf(competitionEntity.money))).build();

        // PayHandler receives the SDK's result messages, and payCallback supplies an order for
        // whichever pay mode the user picks.
        new SWRechargeHelper().pay(rechargeData,
                new PayHandler(this), 1, this, payCallback);
    }


    /**
     * After payment succeeds, the sign-up is submitted with the sign source userId, matchId,
     * payMessage and wxAppId. On failure, codes 10003 and 10005 hide loading, and code -1
     * schedules up to ten retries before loading is hidden.
     */
    @Override
    public void onApplyResult(BaseResult result) {
        if (result.success) {
            //支付成功
            // 支付成功之后请求下 提交报名
            String sign = String.valueOf(userId) + competitionEntity.matchId
                    + payMessage + wxAppId;

            requestOrder(sign);

            hideLoading();
            showToast("支付成功");
            retryCount = 10;
        } else {
            //支付失败
            showToast("支付失败");
            switch (result.code) {
                case 10003:
                case 10005:
                    hideLoading();
                    break;

                case -1:
                    if (retryCount < 10) {
                        retryCount++;
                        scheduleRetry();
                        break;
                    } else {
                        hideLoading();
                    }

                default:
                    break;

            }
        }
    }

    /**
     * Emits ticks 0, 1 and 2, one per second, so take(3) ends after about two seconds; ticks are
     * mapped and delivered on the main thread.
     */
    private void scheduleRetry() {
        Observable.interval(0, 1, TimeUnit.SECONDS)
                .doOnSubscribe(new EmptyAction(this))
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new CountdownMapper(this))
                .take(3)
                .subscribe(new ApplyCompetitionSubscriber(this));
    }


    /**
     * 支付回调
     */
    private static class PayHandler extends Handler {

        /**
         * A weak reference, so pending messages do not keep the activity reachable.
         */
        private final WeakReference<ApplayCompetitionActivity> activityRef;

        private PayHandler(ApplayCompetitionActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        /**
         * what 1 carries the payment Result: code 0 starts an order-state query signed with MD5 of
         * payMessage and the app id text, any other code shows the SDK message, and loading is
         * hidden in both cases. what 2 carries an OrderResult whose code must parse as an int.
         */
        @Override
        public void handleMessage(Message msg) {

            ApplayCompetitionActivity activity = activityRef.get();

            switch (msg.what) {
                case 1:
                    Result result = (Result) msg.obj;
                    LogUtil.e("pay  code :" + result.getCode());
                    if (result.getCode() == 0) {
                        String query = activity.payMessage + "YOUR_WECHAT_APP_ID";
                        activity.presenter = new EncourageOrderStatePresenter(activity, activity.payMessage
                                , Md5Encrypt.encrypt(query));

                    } else {
                        activity.showToast(result.getMsg());
                    }
                    activity.hideLoading();
                    break;
                case 2:
                    String msg3 = null;
                    OrderResult orderResult = (OrderResult) msg.obj;
                    int code = Integer.parseInt(orderResult.getCode());
                    switch (code) {
                        // Code 0 needs no feedback.
                        case 0:
                            break;

                        // -100 is reported as a network problem; any other code shows and logs the
                        // SDK message.
                        case -100:
                            CommonUtils.log(4, "网络问题");
                            Toast.makeText(activity, "连接失败!网络问题", Toast.LENGTH_SHORT).show();
                            break;
                        default:
                            msg3 = orderResult.getMsg();
                            Toast.makeText(activity, "连接失败!" + msg3, Toast.LENGTH_SHORT).show();
                            Log.e("error", "errorCode=" + code + "; message=" + msg3);
                            break;
                    }
            }
        }
    }


}
