package com.sw.huomadianjing.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Cancel handler for the id-card dialog. It invokes onCancel, then dismisses. listener must be
 * non-null.
 */
final class IdCardCancelListener implements View.OnClickListener {
    final DialogUtils2.DialogCallback listener;
    final AlertDialog alertDialog;

    IdCardCancelListener(DialogUtils2.DialogCallback listener, AlertDialog alertDialog) {
        this.listener = listener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        listener.onCancel();
        alertDialog.dismiss();
    }
}
