/*
 * Groups the typed bank number in blocks of four separated by spaces. beforeTextChanged stores the
 * old length and space count, and onTextChanged buffers the new text and sets changed.
 * afterTextChanged strips and reinserts spaces, shifts the cursor and writes the text back. That
 * setText runs all three callbacks again, and the nested onTextChanged finds changed already true
 * and clears it, so the nested afterTextChanged does nothing.
 */
package com.sw.huomadianjing.module.wo.view;

import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;

import com.facebook.stetho.common.LogUtil;

class BankCardTextWatcher implements TextWatcher {
    final AccountTypeListener listener;
    int beforeLength;
    int afterLength;
    boolean changed;
    int selection;
    int spaceCount;
    private StringBuffer text;
    private char chars[];

    BankCardTextWatcher(AccountTypeListener listener) {

        this.listener =listener;
        beforeLength = 0;
        afterLength = 0;
        changed = false;
        selection = 0;
        spaceCount = 0;
        text = new StringBuffer();
    }

    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
        int index = 0;
        LogUtil.e("beforeTextChanged----");
        beforeLength = sequence.length();
        // The buffer is emptied here because onTextChanged only appends to it.
        if (text.length() > 0)
            text.delete(0, text.length());
        spaceCount = 0;
        for (; index < sequence.length(); index++)
            if (sequence.charAt(index) == ' ')
                spaceCount = 1 + spaceCount;

    }

    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        afterLength = sequence.length();
        text.append(sequence.toString());
        LogUtil.e("beforeTextLength:" + beforeLength);
        LogUtil.e("onTextLength:" + afterLength);
        // Example: typing a fifth digit after "1234" gives lengths 4 and 5, so formatting runs; an
        // edit that keeps the length, or leaves 3 characters or fewer, skips it.
        if (afterLength != beforeLength && afterLength > 3 && !changed) {
            changed = true;
            LogUtil.e("isChanged:" + changed);
        } else {
            changed = false;
        }
    }

    public void afterTextChanged(Editable editable) {
        LogUtil.e((new StringBuilder()).append("afterTextChanged----").append(changed).toString());
        if (changed) {
            selection = listener.page.bankNumEdit.getSelectionEnd();
            int index = 0;
            do
            {
                if (index >= text.length())
                    break;
                if (text.charAt(index) == ' ')
                    text.deleteCharAt(index);
                else
                    index++;
            } while (true);
            int insertedSpaces = 0;
            // For "1234567890" a space goes in at 4 and then at 9, giving "1234 5678 90" and
            // insertedSpaces 2.
            for (int position = 0; position < text.length(); position++)
                if (position == 4 || position == 9 || position == 14 || position == 19) {
                    text.insert(position, ' ');
                    insertedSpaces++;
                }

            // With one space before and two now, the cursor moves right by one; it is never moved
            // left.
            if (insertedSpaces > spaceCount)
                selection = (selection + insertedSpaces) - spaceCount;
            chars = new char[text.length()];
            String s;
            text.getChars(0, text.length(), chars, 0);

            s = text.toString();
            // Clamped so that setSelection gets an index inside the new text.
            if (selection > s.length())
                selection = s.length();
            else if (selection < 0)
                selection = 0;
            listener.page.bankNumEdit.setText(s);
            Selection.setSelection(listener.page.bankNumEdit.getText(), selection);
            changed = false;
        }
    }
}
