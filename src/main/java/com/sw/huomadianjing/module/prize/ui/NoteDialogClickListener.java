/*
 * Click listener that only dismisses the AlertDialog it was built with; NoteDialogRunnable
 * attaches it to the dialog's tv_iknow view.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.app.AlertDialog;
import android.view.View;

class NoteDialogClickListener implements View.OnClickListener {
    final AlertDialog dialog;
    final NoteDialogRunnable parent;

    NoteDialogClickListener(NoteDialogRunnable parent, AlertDialog dialog) {
        this.parent = parent;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
