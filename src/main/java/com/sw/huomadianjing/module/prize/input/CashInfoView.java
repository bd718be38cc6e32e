/*
 * Form view that collects a payout account: pay way, holder name, account number and phone.
 * Tapping the pay-way field or its arrow builds an option list of 支付宝 and 银行卡 with a
 * PayWayPickListener. That listener's a method relabels the name and number fields, clears them,
 * and switches the number field between free text and spaced digits. getAlipayAccount then sorts
 * the entered values into the alipay or bank fields. PayWayPickListener, BankNumWatcher and
 * CashFocusListener read and write the package-private fields directly.
 */
package com.sw.huomadianjing.module.prize.input;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.module.prize.widget.BankNumEditText;
import com.sw.huomadianjing.utils.PrefsUtils;

/**
 * 用来支付宝及银行卡号信息收集
 */

public class CashInfoView extends LinearLayout implements View.OnClickListener {
    EditText payWayInput;
    EditText payNameInput;
    BankNumEditText bankNumInput;
    EditText phoneInput;
    TextView accountNameText;
    TextView accountNumText;
    /**
     * These templates are filled with the chosen pay way. For example, 银行卡 yields the labels 银行卡姓名
     * and 银行卡账号, and hintPrefix turns the latter into the hint 请输入银行卡账号.
     */
    String nameHintFormat = "%s姓名";
    String accountHintFormat = "%s账号";
    String hintPrefix = "请输入";
    ImageView clearPhoneButton;
    private ImageView arrowIcon;
    private Context context;
    private String alipayAccount;
    private String alipayName;
    private String bankRealName;
    private String bankNo;

    public CashInfoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public CashInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public CashInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_submit_cash_info, null);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        payWayInput = (EditText) view.findViewById(R.id.et_pay_way);
        payNameInput = (EditText) view.findViewById(R.id.et_pay_name);
        bankNumInput = (BankNumEditText) view.findViewById(R.id.et_pay_num);
        phoneInput = (EditText) view.findViewById(R.id.et_phone);
        accountNameText = (TextView) view.findViewById(R.id.account_name);
        accountNumText = (TextView) view.findViewById(R.id.account_num);
        arrowIcon = (ImageView) view.findViewById(R.id.iv_arrow);
        clearPhoneButton = (ImageView) view.findViewById(R.id.iv_clear);
        view.findViewById(R.id.et_pay_way).setOnClickListener(this);
        payWayInput.setOnClickListener(this);
        arrowIcon.setOnClickListener(this);
        clearPhoneButton.setOnClickListener(this);
        // The phone field is prefilled only when the stored mobile is non-empty.
        if (!TextUtils.isEmpty(PrefsUtils.getString("mobile"))) {
            phoneInput.setText(PrefsUtils.getString("mobile"));
        }
        phoneInput.setOnFocusChangeListener(new CashFocusListener(this));
        phoneInput.addTextChangedListener(new CashPhoneWatcher(this));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.et_pay_way:
            case R.id.iv_arrow:
                showPayWayPicker();
                break;
            // The clear icon empties the phone field, not the account number.
            case R.id.iv_clear:
                phoneInput.setText("");
                break;
        }
    }

    private void showPayWayPicker() {
        // The current field text is handed to b. The Activity cast means this view must be created
        // with an Activity context, or a ClassCastException is thrown.
        String[] payWayRange = new String[]{"支付宝", "银行卡"};
        cn.qqtheme.framework.picker.m optionPicker = new cn.qqtheme.framework.picker.m((Activity) context, payWayRange);
        optionPicker.b(payWayInput.getText().toString());
        optionPicker.a(new PayWayPickListener(this));
        optionPicker.i();
    }

    /**
     * Call this before getAlipayName, getBankNo and getBankRealName. It is the only method that
     * fills those four fields, which stay null until then. A pay way containing 支付宝 fills the
     * alipay pair and blanks the bank pair. Any other value, including an empty one, does the
     * reverse, so bankNo may carry BankNumWatcher's spaces, such as 1234 5678.
     */
    public String getAlipayAccount() {
        if (payWayInput.getText().toString().contains("支付宝")) {
            alipayName = payNameInput.getText().toString();
            alipayAccount = bankNumInput.getText().toString();
            bankNo = "";
            bankRealName = "";
        } else {
            alipayName = "";
            alipayAccount = "";
            bankRealName = payNameInput.getText().toString();
            bankNo = bankNumInput.getText().toString();
        }
        return alipayAccount;
    }

    public String getAlipayName() {
        return alipayName;
    }

    public String getBankNo() {
        return bankNo;
    }

    public String getBankRealName() {
        return bankRealName;
    }

    public String getPayway() {
        return payWayInput.getText().toString();
    }

    public String getPhone() {
        return phoneInput.getText().toString();
    }
}
