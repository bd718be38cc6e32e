/*
 * Lets the user switch all, price and match notifications, keeping each flag both in a field and
 * in PrefsUtils. initViews loads the three flags, which default to true, into the checkboxes and
 * wires the listeners. Price and match changes go through onCheckedChanged, and the master switch
 * goes through NotificationCheckListener. The server request and the push setup happen only in
 * onDestroy, from the field values at that moment, so they follow the screen being closed.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.module.wo.presenter.SimpleResultPresenter;
import com.sw.huomadianjing.network.Enum.NotificationSwitcher;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

@ActivityFragmentInject(contentViewId = R.layout.activity_notification_set_activity,
        toolbarTitle = R.id.title,
        enableSlidr = true)  // 是否支持滑动取消
public class NotificationSettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    private CheckBox switchBox;
    CheckBox allNotifyBox;
    CheckBox priceNotifyBox;
    CheckBox matchNotifyBox;
    /**
     * Mirrors of the stored flags; onDestroy acts on whatever values they hold last.
     */
    boolean allowAll;
    boolean allowPrice;
    boolean allowMatch;

    @Override
    protected void initViews() {
        titleView.setText("消息提醒设置");
        allNotifyBox = (CheckBox) findViewById(R.id.cb_all_notify);
        priceNotifyBox = (CheckBox) findViewById(R.id.cb_price_notify);
        matchNotifyBox = (CheckBox) findViewById(R.id.cb_match_notify);
        // getBooleanDefaultTrue means a user with nothing stored starts with every notification
        // on.
        allowAll = PrefsUtils.getBooleanDefaultTrue("allowAll");
        allowPrice = PrefsUtils.getBooleanDefaultTrue("allowPrice");
        allowMatch = PrefsUtils.getBooleanDefaultTrue("allowMatch");
        allNotifyBox.setChecked(allowAll);
        priceNotifyBox.setChecked(allowPrice);
        matchNotifyBox.setChecked(allowMatch);
        // The price and match switches are disabled while the master switch is off.
        if (!allowAll) {
            // Passing allowAll, which is false here, disables both boxes; when it is true they
            // keep their default enabled state.
            priceNotifyBox.setEnabled(allowAll);
            matchNotifyBox.setEnabled(allowAll);
        }
        // The master switch turns price and match off with it (NotificationCheckListener).
        allNotifyBox.setOnCheckedChangeListener(new NotificationCheckListener(this));

        priceNotifyBox.setOnCheckedChangeListener(this);
        matchNotifyBox.setOnCheckedChangeListener(this);
    }

    /**
     * Tag passed to handlePushTags when match notifications are on.
     */
    public static final String SWITCH_MATCH = "switch_match";

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // result is a sum of NotificationSwitcher values, and only PRICE is ever added, so it is
        // either 0 or that one value.
        int result = 0;
        if (allowPrice) {
            result += NotificationSwitcher.valueOf(NotificationSwitcher.PRICE);
        }
        // Push is reinitialised when the master switch is on. Otherwise handlePushTags is called
        // with 8.
        if (allowAll) {
            AppHelper.getInstance().initPush();
        } else {
            AppHelper.getInstance().handlePushTags(8);
        }
        // Without a stored userId no SimpleResultPresenter is created.
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            presenter = new SimpleResultPresenter(this, Integer.parseInt(PrefsUtils.getString("userId")), result);
        }
        if (allowMatch) {
            // With match on, push tags get 1, the stored province and city tags and SWITCH_MATCH.
            AppHelper.getInstance().handlePushTags(1, PrefsUtils.getString("provinceTag"), PrefsUtils.getString("cityTag"), SWITCH_MATCH);
        } else {
            AppHelper.getInstance().handlePushTags(8);
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_price_notify:
                // Each change is saved to prefs at once, while the push and server side wait for
                // onDestroy. setChecked with the state the box already has does not fire this
                // listener again.
                allowPrice = isChecked;
                priceNotifyBox.setChecked(allowPrice);
                PrefsUtils.putBoolean("allowPrice", allowPrice);
                break;
            case R.id.cb_match_notify:
                allowMatch = isChecked;
                matchNotifyBox.setChecked(allowMatch);
                PrefsUtils.putBoolean("allowMatch", allowMatch);
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("NotificationSettingActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("NotificationSettingActivity");
        MobclickAgent.onPause(this);
    }
}
