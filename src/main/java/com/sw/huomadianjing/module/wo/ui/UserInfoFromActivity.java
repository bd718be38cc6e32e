/*
 * Hosts one UserinfoFormView, created with the argument 1, inside ll_form_container under the
 * title 领奖信息. The submit button only calls the form's submit(), so everything after the tap is up
 * to the form view. Umeng page analytics are reported on resume and pause.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.module.wo.view.UserinfoFormView;
import com.umeng.analytics.MobclickAgent;

@ActivityFragmentInject(contentViewId = R.layout.activity_userinfo_container,
        toolbarTitle = R.id.title,
        enableSlidr = true)  // 是否支持滑动取消
public class UserInfoFromActivity extends BaseActivity {

    private TextView submitView;
    private UserinfoFormView rewardForm;

    @Override
    protected void initViews() {
        titleText = "领奖信息";
        submitView = (TextView) findViewById(R.id.tv_submit);
        submitView.setOnClickListener(this);
        // The form is built in code and added to the container, so rewardForm exists only after
        // initViews and onClick depends on that order.
        rewardForm = new UserinfoFormView(this, 1);
        LinearLayout container = (LinearLayout) findViewById(R.id.ll_form_container);
        container.addView(rewardForm);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_submit:
                rewardForm.submit();
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("UserInfoFromActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("UserInfoFromActivity");
        MobclickAgent.onPause(this);
    }
}
