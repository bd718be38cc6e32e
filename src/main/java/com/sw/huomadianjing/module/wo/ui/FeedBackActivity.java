/*
 * Collects a feedback entry: a question type picked from a list, free text and an optional
 * contact, then hands them to FeedBackPresenter on submit. A TextWatcher mirrors the text into
 * content. QuestionPickListener writes the picked label and questionType back into this activity.
 * onClick checks both values before it builds the presenter. The progress bar follows showLoading
 * and hideLoading, and Umeng page analytics are reported on resume and pause.
 */
package com.sw.huomadianjing.module.wo.ui;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.module.wo.presenter.FeedBackPresenter;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

@ActivityFragmentInject(contentViewId = R.layout.activity_fedback,
        toolbarTitle = R.id.title,
        enableSlidr = true)
public class FeedBackActivity extends BaseActivity {

    private EditText contentEdit;
    private TextView submitView;
    private EditText connectEdit;
    private LinearLayout questionLayout;
    EditText questionTypeEdit;
    /**
     * Latest text of contentEdit, updated on every change; it stays null until the user first
     * types, and TextUtils.isEmpty treats null as empty.
     */
    String content;
    private ProgressBar progressBar;

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("FeedBackActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("FeedBackActivity");
        MobclickAgent.onPause(this);
    }

    @Override
    protected void initViews() {
        titleText = "意见反馈";
        questionLayout = (LinearLayout) findViewById(R.id.ll_question);
        questionTypeEdit = (EditText) findViewById(R.id.et_question_type);
        submitView = (TextView) findViewById(R.id.tv_submit);
        contentEdit = (EditText) findViewById(R.id.et_content);
        connectEdit = (EditText) findViewById(R.id.et_connect);
        progressBar = (ProgressBar) findViewById(R.id.progress);
        questionLayout.setOnClickListener(this);
        submitView.setOnClickListener(this);
        questionTypeEdit.setOnClickListener(this);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                content = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_question_type:
            // The row and the type field both open the same picker.
            case R.id.ll_question:
                showQuestionPicker();
                break;
            case R.id.tv_submit:
                // Checks run in order: empty text, then more than 140 characters, then no type
                // picked. Only the first failing check shows its toast, and no presenter is built.
                if (TextUtils.isEmpty(content)) {
                    showToast("还没填写内容哦~");
                } else if (content.length() > 140) {
                    showToast("最多140字，超出了哦~");
                } else if (questionType == -1) {
                    showToast("还没选择问题类型哦~");
                } else {
                    // A missing stored userId is sent as 0.
                    presenter = new FeedBackPresenter(this,
                            questionType,
                            content,
                            connectEdit.getText().toString(),
                            Integer.parseInt(TextUtils.isEmpty(PrefsUtils.getString("userId")) ? "0" : PrefsUtils.getString("userId")));
                }
                break;
        }
    }

    cn.qqtheme.framework.picker.m picker;
    /**
     * The order matters, because QuestionPickListener turns the picked label's index into the type
     * code: index plus one, with 其他 replaced by 99.
     */
    final String[] questionTypes = new String[]{"赛事报名", "地理位置定位", "兑换领奖", "游戏账号绑定", "软件相关", "其他"};
    /**
     * -1 means no type has been picked yet, and submit refuses until the picker sets it.
     */
    int questionType = -1;

    private void showQuestionPicker() {
        // A new picker is built on every tap over questionTypes, and QuestionPickListener receives
        // the choice.
        picker = new cn.qqtheme.framework.picker.m(this, questionTypes);
        picker.a(new QuestionPickListener(this));
        picker.i();
    }

    @Override
    public void showLoading() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPostCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onPostCreate(savedInstanceState, persistentState);
    }
}
