/*
 * Layout holding one phone-number field, prefilled from the "mobile" preference and read back
 * through getPhone. initViews inflates the layout, disables the field, and attaches focus,
 * clear-click and text-change listeners tied to the clear icon.
 */
package com.sw.huomadianjing.module.prize.input;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.utils.PrefsUtils;

/**
 * 手机号码输入布局
 */
public class MobileInputView extends LinearLayout {

    public EditText phoneInput;
    private Context context;
    /**
     * 已有的联系方式
     */
    private String savedMobile;
    ImageView clearButton;

    public MobileInputView(Context context) {
        super(context);

        this.context = context;
        initViews();
    }

    public MobileInputView(Context context, AttributeSet attrs) {
        super(context, attrs);

        this.context = context;
        initViews();
    }

    public MobileInputView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.context = context;
        // savedMobile is set only by this constructor; initViews reads the preference again
        // itself.
        savedMobile =  PrefsUtils.getString("mobile");
        initViews();
    }

    public void initViews() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_submit_mobile_info, null);
        
        phoneInput = view.findViewById(R.id.et_mobile);
        // The field starts disabled, and its text comes only from the preference.
        phoneInput.setEnabled(false);
        clearButton = view.findViewById(R.id.iv_clear);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);

        phoneInput.setOnFocusChangeListener(new MobileFocusListener(this));

        clearButton.setOnClickListener(new ClearClickListener(this));
        // An empty preference leaves the field blank.
        if (!TextUtils.isEmpty(PrefsUtils.getString("mobile"))) {
            phoneInput.setText(PrefsUtils.getString("mobile"));
        }

        phoneInput.addTextChangedListener(new ClearIconWatcher(clearButton));
    }

    /**
     * 获得联系方式
     */
    public String getPhone() {
        // Returns the raw text, empty when nothing was prefilled, with no trimming or format
        // check.
        return phoneInput.getText().toString();
    }

}
