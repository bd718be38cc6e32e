/*
 * Confirm-button click handler for showCustomTwoButtonDialog: it calls the callback's onSure, then
 * dismisses the dialog.
 */
package com.sw.huomadianjing.utils;

import android.app.AlertDialog;
import android.view.View;

final class CustomTwoButtonSureListener implements View.OnClickListener {
    final DialogUtils2.DialogCallback listener;
    final AlertDialog alertDialog;

    CustomTwoButtonSureListener(DialogUtils2.DialogCallback listener, AlertDialog alertDialog) {
        this.listener = listener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // This runs before dismiss and is not null-checked, so the callback must be non-null.
        listener.onSure();
        alertDialog.dismiss();
    }
}
