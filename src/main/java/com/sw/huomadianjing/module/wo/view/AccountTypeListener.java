/*
 * Reconfigures the account field of a UserinfoFormView each time the picker reports a chosen
 * payout method. The literal "支付宝" sets up a free-text field of up to 128 characters with
 * accountType 1 and the saved "alipayAccount". Any other value sets up a numeric field of up to 23
 * characters with accountType 0, the saved "bankAccount" and a BankCardTextWatcher. The field
 * shows a masked copy while page.account keeps the raw saved value.
 */
package com.sw.huomadianjing.module.wo.view;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;

import com.sw.huomadianjing.utils.MaskUtils;
import com.sw.huomadianjing.utils.PrefsUtils;

class AccountTypeListener implements cn.qqtheme.framework.picker.m.a_2 {
    final UserinfoFormView page;

    AccountTypeListener(UserinfoFormView userinfoFormView) {

        page = userinfoFormView;
    }

    @Override
    public void a(String value) {
        page.payWayText.setText(value);
        page.bankNumEdit.clearWatchers();
        if ("支付宝".equals(value)) {
            page.accountNameText.setText("支付宝账号");
            page.bankNumEdit.setInputType( InputType.TYPE_CLASS_TEXT);
            InputFilter[] filters = {new InputFilter.LengthFilter(128)};
            page.bankNumEdit.setFilters(filters);
            page. accountType = 1;
            if (!TextUtils.isEmpty(PrefsUtils.getString("alipayAccount"))){
                page. bankNumEdit.setText(MaskUtils.maskAccount(PrefsUtils.getString("alipayAccount")));
                // account is only set when a saved value exists, so an empty preference leaves
                // account holding whatever it had before.
                page.  account = PrefsUtils.getString("alipayAccount");
            }else {
                page.   bankNumEdit.setText("");
                page. bankNumEdit.setHint(page. inputHint + String.format(page. accountLabelFormat, value));
            }
        } else {
            page. accountNameText.setText(String.format(page.accountLabelFormat, value));
            if (!TextUtils.isEmpty(PrefsUtils.getString("bankAccount"))){
                page. bankNumEdit.setText(MaskUtils.maskMiddle(PrefsUtils.getString("bankAccount"),0,4));
                page.   account = PrefsUtils.getString("bankAccount");
            }else {
                page.  bankNumEdit.setText("");
                page.bankNumEdit.setHint(page. inputHint + String.format(page. accountLabelFormat, value));
            }
            page. accountType = 0;
            page. bankNumEdit.setInputType(InputType.TYPE_CLASS_NUMBER);
            // 23 fits 19 digits plus the 4 spaces that the watcher inserts at positions 4, 9, 14
            // and 19.
            InputFilter[] filters = {new InputFilter.LengthFilter(23)};
            page. bankNumEdit.setFilters(filters);
            // The watcher reaches the field through this listener's page, so it must stay paired
            // with this listener.
            page. bankNumEdit.addTextChangedListener(new BankCardTextWatcher(this));


        }
    }
}
