/*
 * Applies a chosen pay way to a CashInfoView. a(item) writes the item into the pay-way field,
 * relabels and re-hints the name and number fields, clears any text in them, and reconfigures the
 * number field's input type, length limit and watchers.
 */
package com.sw.huomadianjing.module.prize.input;

import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;

class PayWayPickListener implements cn.qqtheme.framework.picker.m.a_2 {
    final CashInfoView cashInfo;

    PayWayPickListener(CashInfoView cashInfo){
        this.cashInfo = cashInfo;
    }

    @Override
    public void a(String item) {
        cashInfo.payWayInput.setText(item);
        cashInfo.accountNameText.setText(String.format(cashInfo.nameHintFormat, item));
        cashInfo.accountNumText.setText(String.format(cashInfo.accountHintFormat, item));
        if (!TextUtils.isEmpty(cashInfo.payNameInput.getText())) {
            cashInfo.payNameInput.setText("");
        }
        if (!TextUtils.isEmpty(cashInfo.bankNumInput.getText())) {
            cashInfo.bankNumInput.setText("");
        }
        cashInfo.payNameInput.setHint(cashInfo.hintPrefix + String.format(cashInfo.nameHintFormat, item));
        cashInfo.bankNumInput.setHint(cashInfo.hintPrefix + String.format(cashInfo.accountHintFormat, item));
        cashInfo.bankNumInput.clearWatchers();
        // Only the exact string 支付宝 gets free text. Any other item, including 银行卡, takes the digit
        // branch with BankNumWatcher.
        if ("支付宝".equals(item)) {
            cashInfo.bankNumInput.setInputType(InputType.TYPE_CLASS_TEXT);
            cashInfo.bankNumInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(128)});
        } else {
            cashInfo.bankNumInput.setInputType(InputType.TYPE_CLASS_NUMBER);
            // A limit of 23 fits 19 digits plus the 4 spaces BankNumWatcher inserts at indices 4,
            // 9, 14 and 19.
            cashInfo.bankNumInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(23)});
            cashInfo.bankNumInput.addTextChangedListener(new BankNumWatcher(this));
        }
    }
}
