/*
 * Button handler for the prize dialog: it calls onClose when a callback was given, then dismisses
 * the dialog.
 */
package com.sw.huomadianjing.utils;

import android.app.AlertDialog;
import android.view.View;

final class VipSpokerClickListener implements View.OnClickListener {
    final DialogUtils2.DialogCallback listener;
    final AlertDialog alertDialog;

    VipSpokerClickListener(DialogUtils2.DialogCallback listener, AlertDialog alertDialog) {
        this.listener = listener;
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        // showVipSpokerDialog accepts a null callback, hence the check.
        if (listener != null) {
            listener.onClose();
        }
        alertDialog.dismiss();
    }
}
