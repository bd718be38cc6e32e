package com.sw.huomadianjing.utils;

import android.app.AlertDialog;
import android.view.View;

/**
 * Upload-button handler for the id-card dialog. It invokes onSure, then dismisses. listener must
 * be non-null.
 */
final class UploadClickListener implements View.OnClickListener {
    final DialogUtils2.DialogCallback listener;
    final AlertDialog alertDialog;

    UploadClickListener(DialogUtils2.DialogCallback listener, AlertDialog alertDialog) {
        this.listener = listener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        listener.onSure();
        alertDialog.dismiss();
    }
}
