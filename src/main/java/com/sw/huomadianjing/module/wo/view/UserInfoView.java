/*
 * Compound view that inflates one user-info layout and fills it from PrefsUtils strings: real
 * name, verification state, masked ID card, payout account and phone. The stored authState picks a
 * UsrPersonalInfoState, and the matching branch sets the status label, the message and the update
 * link. When editable is false those three are hidden afterwards, and the link gets no click
 * handler. Only the (Context, boolean) constructor inflates and binds.
 */
package com.sw.huomadianjing.module.wo.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.network.Enum.UsrPersonalInfoState;
import com.sw.huomadianjing.utils.MaskUtils;
import com.sw.huomadianjing.utils.PrefsUtils;

public class UserInfoView extends LinearLayout {
    TextView realNameText;
    TextView verifyStateText;
    TextView stateInfoText;
    TextView updateText;
    TextView idCardText;
    TextView bankText;
    /**
     * Used for inflation and resources, and cast to Activity by GoToUserInfoFromListener, so it
     * must be an Activity when editable is true.
     */
    Context context;
    TextView phoneText;
    private boolean editable;

    public UserInfoView(Context mContext, boolean editable) {
        super(mContext);
         context = mContext;
        this.editable = editable;
        initViews();
    }

    private void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_user_info_item, null);
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height.
        addView(view, -1, -2);
        realNameText = (TextView) view.findViewById(R.id.tv_real_name);
        verifyStateText = (TextView) view.findViewById(R.id.tv_verify_state);
        stateInfoText = (TextView) view.findViewById(R.id.tv_state_info);
        updateText = (TextView) view.findViewById(R.id.tv_update);
        idCardText = (TextView) view.findViewById(R.id.tv_id_card);
        bankText = (TextView) view.findViewById(R.id.tv_bank);
        phoneText = (TextView) view.findViewById(R.id.tv_phone);
        bindData();

    }

    public void bindData() {
        realNameText.setText(PrefsUtils.getString("realName"));
        // An empty authState (cleared, or never fetched) counts as not verified.
        int authState = TextUtils.isEmpty(PrefsUtils.getString("authState")) ? 0 : Integer.valueOf(PrefsUtils.getString("authState"));
        // A non-empty authState must parse as an integer, or Integer.valueOf throws
        // NumberFormatException.
        switch (UsrPersonalInfoState.valueOf(authState)) {
            case NOT_VERIFY://未认证
                verifyStateText.setVisibility(GONE);
                stateInfoText.setVisibility(GONE);
                updateText.setVisibility(GONE);
                break;
            case IN_VERIFY://审核中
                verifyStateText.setText(UsrPersonalInfoState.IN_VERIFY.getStateTxt());
                verifyStateText.setBackgroundResource(R.drawable.in_verify_bg);
                // Falls back to a fixed message when no authStateInfo is stored.
                stateInfoText.setText(TextUtils.isEmpty(PrefsUtils.getString("authStateInfo"))?"审核通过后，将替换原有领奖信息":PrefsUtils.getString("authStateInfo"));
                stateInfoText.setTextColor(context.getResources().getColor(R.color.in_verify));
                updateText.setVisibility(GONE);
                break;
            case SUCCESS_VERIFY://审核成功
                verifyStateText.setText(UsrPersonalInfoState.SUCCESS_VERIFY.getStateTxt());
                verifyStateText.setBackgroundResource(R.drawable.success_verify_bg);
                stateInfoText.setVisibility(GONE);
                updateText.setVisibility(VISIBLE);
                break;
            case FAILED_VERIFY://审核失败
                verifyStateText.setText(UsrPersonalInfoState.FAILED_VERIFY.getStateTxt());
                verifyStateText.setBackgroundResource(R.drawable.failed_verify_bg);
                stateInfoText.setText(PrefsUtils.getString("authStateInfo"));
                stateInfoText.setTextColor(context.getResources().getColor(R.color.failed_verify));
                updateText.setVisibility(VISIBLE);
                break;

        }
        if (editable) {
            updateText.setOnClickListener(new GoToUserInfoFromListener(this));
        } else {
            // This runs after the switch, so in read-only mode these stay hidden whatever the
            // state.
            stateInfoText.setVisibility(GONE);
            updateText.setVisibility(GONE);
            verifyStateText.setVisibility(GONE);
        }
        idCardText.setText("身份证：" + MaskUtils.maskMiddle(PrefsUtils.getString("idCard"), 6, 4));
        // When both accounts are stored, the alipayAccount text written next replaces this one;
        // when neither is stored, bankText keeps the layout's text.
        if (!TextUtils.isEmpty(PrefsUtils.getString("bankAccount")))
            bankText.setText("银行卡：" + MaskUtils.maskMiddle(PrefsUtils.getString("bankAccount"), 0, 4));
        if (!TextUtils.isEmpty(PrefsUtils.getString("alipayAccount")))
            bankText.setText("支付宝：" + MaskUtils.maskAccount(PrefsUtils.getString("alipayAccount")));
        phoneText.setText("手机号：" + MaskUtils.maskMiddle(PrefsUtils.getString("mobile"), 3, 4));
    }

    /**
     * This constructor does not call initViews, so the child fields stay null and bindData cannot
     * be used on a view built this way.
     */
    public UserInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public UserInfoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

}
