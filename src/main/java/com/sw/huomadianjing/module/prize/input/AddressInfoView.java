/*
 * Compound form view that inflates the address layout and returns the typed name, phone and
 * address as strings. initView wires the clear icon to AddressClearListener and the phone field to
 * AddressFocusListener and AddressPhoneWatcher. Those helpers read phoneInput and clearPhoneButton
 * directly, so both fields are package-private. Each constructor must set context before calling
 * initView, because inflation uses it.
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
 * 收货地址填写
 */

public class AddressInfoView extends LinearLayout {
    private EditText nameInput;
    EditText phoneInput;
    private Context context;
    private EditText addressInput;
    ImageView clearPhoneButton;

    public AddressInfoView(Context context) {
        super(context);
        this.context = context;
        initView();
    }

    public AddressInfoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initView();
    }

    public AddressInfoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        initView();
    }

    public void initView() {
        // The layout is inflated with a null parent, which ignores the root's own layout params,
        // so addView supplies MATCH_PARENT width and WRAP_CONTENT height explicitly.
        View view = LayoutInflater.from(context).inflate(R.layout.view_submit_address_info, null);
        nameInput = (EditText) view.findViewById(R.id.et_name);
        phoneInput = (EditText) view.findViewById(R.id.et_mobile);
        addressInput = (EditText) view.findViewById(R.id.et_address);
        clearPhoneButton = (ImageView) view.findViewById(R.id.iv_clear);
        addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        clearPhoneButton.setOnClickListener(new AddressClearListener(this));
        // The field is prefilled from the stored mobile only when that value is non-empty;
        // otherwise the layout's own text stays.
        if (!TextUtils.isEmpty(PrefsUtils.getString("mobile"))) {
            phoneInput.setText(PrefsUtils.getString("mobile"));
        }
        phoneInput.setOnFocusChangeListener(new AddressFocusListener(this));
        phoneInput.addTextChangedListener(new AddressPhoneWatcher(this));
    }

    public String getAddress() {
        return addressInput.getText().toString();
    }

    public String getPhone() {
        return phoneInput.getText().toString();
    }

    public String getName() {
        return nameInput.getText().toString();
    }
}
