/*
 * Text field that records each TextWatcher registered through it, so clearWatchers can later
 * detach them all at once; the add and remove overrides keep that list in step with the view's
 * listeners.
 */
package com.sw.huomadianjing.module.prize.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.ArrayList;

public class BankNumEditText extends EditText {

    public BankNumEditText(Context context) {
        super(context);
    }

    public BankNumEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BankNumEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Created on the first add and set back to null by clearWatchers; the same watcher may appear
     * in it twice.
     */
    private ArrayList<TextWatcher> watchers;

    @Override
    public void addTextChangedListener(TextWatcher watcher) {
        if (watchers == null) {
            watchers = new ArrayList<>();
        }
        watchers.add(watcher);
        super.addTextChangedListener(watcher);
    }

    @Override
    public void removeTextChangedListener(TextWatcher watcher) {
        if (watchers != null) {
            int idx = watchers.indexOf(watcher);
            if (idx >= 0) {
                watchers.remove(idx);
            }
        }
        super.removeTextChangedListener(watcher);
    }

    // Detaches every watcher that was added through this view.
    public void clearWatchers() {
        if (watchers != null) {
            for (TextWatcher watcher : watchers) {
                // Calls super directly, because the overridden remove would delete from watchers
                // inside this loop and throw ConcurrentModificationException on the next step.
                super.removeTextChangedListener(watcher);
            }
            watchers.clear();
            watchers = null;
        }
    }
}
