/*
 * Keeps a bank-card number field grouped in fours with spaces while the user types.
 * beforeTextChanged records the old length and space count. onTextChanged copies the new text into
 * buffer and sets changed. afterTextChanged strips and reinserts the spaces, writes the text back
 * through owner.cashInfo.bankNumInput, and moves the cursor past any added spaces.
 */
package com.sw.huomadianjing.module.prize.input;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.facebook.stetho.common.LogUtil;

/**
 * 银行卡号输入的空格处理,每4位一个空格
 */

class BankNumWatcher implements TextWatcher {
    final PayWayPickListener owner;
    int beforeLength;
    int afterLength;
    boolean changed;

    BankNumWatcher(PayWayPickListener owner){
        this.owner = owner;
        beforeLength = 0;
        afterLength = 0;
        changed = false;
        buffer = new StringBuffer();
    }

    int cursorPosition;
    int spaceCount;
    private char[] digits;
    private StringBuffer buffer;

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count,
                                  int after) {
        LogUtil.e("beforeTextChanged----"+s);
        this.beforeLength = s.length();
        if (buffer.length()>0) {
            buffer.delete(0, buffer.length());
        }
        spaceCount=0;
        for (int i = 0; i < s.length(); i++) {
            if(s.charAt(i)==' '){
                spaceCount++;
            }
        }
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        this.afterLength = s.length();
        buffer.append(s.toString());
        LogUtil.e("beforeTextLength:"+beforeLength);
        LogUtil.e("onTextLength:"+afterLength);
        if (afterLength!=beforeLength) {
            //有空格数字变化时,需要重新处理空格
            if (afterLength>3&&!changed) {
                changed = true;
                LogUtil.e("isChanged:"+changed);
            }else {
                changed = false;
            }
        }else {
            changed = false;
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        LogUtil.e("afterTextChanged----"+changed+"--"+s);
        if (changed) {
            cursorPosition = owner.cashInfo.bankNumInput.getSelectionEnd();
            int index = 0;//用于存储空格个数
            //清除原有空格
            while (index < buffer.length()) {
                if (buffer.charAt(index) == ' ') {
                    buffer.deleteCharAt(index);
                } else {
                    index++;
                }
            }
            index=0;
            //重新插入空格,当text长度<=16时,最后一个空格个数应为3
            for (int i = 0; i < buffer.length(); i++) {
                // Indices are checked against the growing buffer, so each insert shifts the later
                // digits. 16 digits end as 1234 5678 9012 3456 with three spaces; 17 or more
                // digits reach a fourth space at index 19.
                if(i==4||i==9||i==14||i==19){//有几个突破点，就有几个空格
                    buffer.insert(i, ' ');
                    index++;
                }
            }
            // Example: typing the fifth digit of 12345 adds one space where there were none, so
            // the cursor moves from 5 to 6.
            if(index>spaceCount){
                cursorPosition+=index-spaceCount;
            }

            digits = new char[buffer.length()];
            buffer.getChars(0, buffer.length(), digits, 0);

            String str = buffer.toString();
            if (cursorPosition>str.length()){
                cursorPosition=str.length();
            } else if(cursorPosition<0){
                cursorPosition=0;
            }
            owner.cashInfo.bankNumInput.setText(str);
            Selection.setSelection(owner.cashInfo.bankNumInput.getText(), cursorPosition);
            changed = false;
        }
    }
}
