/*
 * Builds and shows PrizeFragment's prize note dialog, and is posted to the UI thread by
 * showNoteDialog. A non-empty content string shows the title and a message asking the user to
 * collect the prize at that named service desk, and hides tv_swbean. An empty or null string shows
 * only tv_swbean.
 */
package com.sw.huomadianjing.module.prize.ui;

import android.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.sw.huomadianjing.R;

class NoteDialogRunnable implements Runnable {
    final String content;
    final PrizeFragment parent;

    NoteDialogRunnable(PrizeFragment parent, String content) {
        this.parent = parent;
        this.content = content;
    }

    @Override
    public void run() {
        AlertDialog dialog = new AlertDialog.Builder(parent.getActivity(), R.style.CustomDialog).create();
        // The views looked up below live in dialog_note_price, so findViewById only finds them
        // after setContentView has installed that layout.
        dialog.show();
        // Taps outside the dialog do not close it, so the tv_iknow listener added at the end is
        // the way to dismiss it.
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setContentView(R.layout.dialog_note_price);
        TextView content = (TextView) dialog.findViewById(R.id.tv_content);
        TextView tv_iknow = (TextView) dialog.findViewById(R.id.tv_iknow);
        TextView tv_swbean = (TextView) dialog.findViewById(R.id.tv_swbean);
        TextView title = (TextView) dialog.findViewById(R.id.title);
        // Visibility is set in both branches, so each layout child ends up in a known state
        // whichever case applies.
        if (!TextUtils.isEmpty(this.content)) {
            content.setText("请去 - " + this.content + " - 服务台领取哦~");
            tv_swbean.setVisibility(View.GONE);
            title.setVisibility(View.VISIBLE);
            content.setVisibility(View.VISIBLE);
        } else {
            tv_swbean.setVisibility(View.VISIBLE);
            title.setVisibility(View.GONE);
            content.setVisibility(View.GONE);
        }
        tv_iknow.setOnClickListener(new NoteDialogClickListener(this, dialog));
    }
}
