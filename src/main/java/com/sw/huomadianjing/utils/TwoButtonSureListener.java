/*
 * Confirm-button handler for showTwoButtonDialog: it calls onSure on the callback, then dismisses
 * the dialog.
 */
package com.sw.huomadianjing.utils;

import android.app.AlertDialog;
import android.view.View;

final class TwoButtonSureListener implements View.OnClickListener {
    final DialogUtils2.DialogCallback listener;
    final AlertDialog alertDialog;

    TwoButtonSureListener(DialogUtils2.DialogCallback listener, AlertDialog alertDialog) {
        this.listener = listener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // There is no null check here, so the callback must be non-null.
        listener.onSure();
        alertDialog.dismiss();
    }
}
