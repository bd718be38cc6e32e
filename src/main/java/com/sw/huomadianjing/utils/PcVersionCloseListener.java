/*
 * Close-icon handler for the PC version dialog: it dismisses the dialog and notifies no callback.
 */
package com.sw.huomadianjing.utils;

import android.app.AlertDialog;
import android.view.View;

final class PcVersionCloseListener implements View.OnClickListener {
    final AlertDialog alertDialog;

    PcVersionCloseListener(AlertDialog alertDialog) {
        this.alertDialog = alertDialog;
    }

    @Override
    public void onClick(View v) {
        alertDialog.dismiss();
    }
}
