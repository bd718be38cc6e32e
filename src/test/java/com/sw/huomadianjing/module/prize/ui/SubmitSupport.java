package com.sw.huomadianjing.module.prize.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.StandIn;

import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertTrue;

/** Test support: what a user does on the claim/exchange form's pickers. */
public final class SubmitSupport {
    private SubmitSupport() {
    }

    /** Confirms the option picker that shows last (its first item). */
    public static void confirmPicker() {
        assertTrue(click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
    }

    /** On the game-account form: waits for the bound account, picks the first server. */
    public static void fillGameAccount(SubmitActivity form, String account) {
        TextView accountField = form.findViewById(R.id.et_account);
        assertTrue(StandIn.await(() -> account.equals(accountField.getText().toString())));
        form.findViewById(R.id.et_account_server).performClick();
        confirmPicker();
    }

    private static boolean click(View v, String text) {
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) {
            return v.performClick();
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                if (click(((ViewGroup) v).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
