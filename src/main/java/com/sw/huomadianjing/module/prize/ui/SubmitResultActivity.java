/*
 * Shows the outcome of a submission in one of three layouts chosen from the launching Intent. A
 * non-empty "successMsg" selects the application-result panel and retitles the screen; otherwise
 * EXTRA_RESULT_MARK selects the success or failure layout. The caller receives RESULT_OK whenever
 * this screen finishes.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.module.wo.view.UserInfoView;
import com.umeng.analytics.MobclickAgent;

/**
 * 提交结果页面
 *
 */
@ActivityFragmentInject(
        contentViewId = R.layout.activity_submit_result,
        toolbarTitle = R.id.title,
        enableSlidr = true
)
public class SubmitResultActivity extends BaseActivity {

    private TextView resultText;
    private TextView infoText;
    private TextView failedText;
    private RelativeLayout successLayout;
    private TextView applyResultTitle;
    private TextView applyResultInfo;
    private View applyResultLayout;

    /**
     * Key for RESULT_SUCCESS or RESULT_FAILURE; a missing or other value leaves both layouts as
     * the XML sets them.
     */
    public static final String EXTRA_RESULT_MARK = "result_mark";

    public static final String RESULT_SUCCESS = "result_success";

    public static final String RESULT_FAILURE = "result_failure";

    /**
     * SubmitActivity puts this as an int prize type, while showResult also reads it as a string.
     */
    public static final String EXTRA_RESULT_TYPE = "result_type";

    private LinearLayout container;

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPageEnd("SubmitResultActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    public void finish() {
        // setResult must come before super.finish for the result to reach the caller.
        setResult(RESULT_OK);
        super.finish();
    }

    @Override
    protected void onDestroy() {
        setResult(RESULT_OK);
        super.onDestroy();
    }

    @Override
    protected void initViews() {
        titleView.setText("信息反馈");
        infoText = (TextView) findViewById(R.id.tv_result_info);
        resultText = (TextView) findViewById(R.id.tv_result);
        failedText = (TextView) findViewById(R.id.tv_failed);
        applyResultTitle = (TextView) findViewById(R.id.tv_apply_result);
        applyResultInfo = (TextView) findViewById(R.id.tv_applay_result_info);
        container = (LinearLayout) findViewById(R.id.ll_container);
        applyResultLayout = findViewById(R.id.ll_applay_result);

        successLayout = (RelativeLayout) findViewById(R.id.tv_success);

        showResult();
    }

    /**
     * Every value is read from the Intent extras, and any of them may be null.
     */
    private void showResult() {
        Intent i = getIntent();
        String resultMark = i.getStringExtra(EXTRA_RESULT_MARK);
        String message =  i.getStringExtra("successMsg");
        // applyTitle and successTitle read the same "successTitle" key.
        String applyTitle = i.getStringExtra("successTitle");
        String successTitle = i.getStringExtra("successTitle");
        String successInfo = i.getStringExtra("successInfo");
        String failInfo = i.getStringExtra("failInfo");

        if (TextUtils.isEmpty(message)) {
            applyResultLayout.setVisibility(View.GONE);
            if (RESULT_SUCCESS.equals(resultMark)) {
                failedText.setVisibility(View.GONE);
                successLayout.setVisibility(View.VISIBLE);
                // Type 1, the cash prize in SubmitActivity, adds a profile view with its divider
                // lines hidden.
                if (i.getIntExtra(EXTRA_RESULT_TYPE, -1) == 1) {
                    UserInfoView userInfoView = new UserInfoView(this, false);
                    userInfoView.findViewById(R.id.view_line_above).setVisibility(View.GONE);
                    userInfoView.findViewById(R.id.view_line_below).setVisibility(View.GONE);
                    container.addView(userInfoView);
                }

                // getStringExtra returns null when the extra was put as an int, so these two
                // branches only apply when the caller passed a string type.
                if ("VIP".equals(i.getStringExtra(EXTRA_RESULT_TYPE))) {
                    resultText.setText(successTitle);
                    infoText.setText(successInfo);
                }

                if ("encourage".equals(i.getStringExtra(EXTRA_RESULT_TYPE))) {
                    resultText.setText(successTitle);
                    infoText.setText(successInfo);
                }
            } else if (RESULT_FAILURE.equals(resultMark)) {
                failedText.setVisibility(View.VISIBLE);
                successLayout.setVisibility(View.GONE);
                // Without failInfo the failure text keeps its layout default.
                if (!TextUtils.isEmpty(failInfo))
                    failedText.setText(failInfo);
            }
        } else {
            // The apply panel replaces both other layouts and uses "successTitle" as its heading.
            applyResultLayout.setVisibility(View.VISIBLE);
            failedText.setVisibility(View.GONE);
            successLayout.setVisibility(View.GONE);

            titleView.setText("报名结果");
            applyResultTitle.setText(applyTitle);
            applyResultInfo.setText(message);
        }

    }


    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onPageStart("SubmitResultActivity");
        MobclickAgent.onResume(this);
    }
}
