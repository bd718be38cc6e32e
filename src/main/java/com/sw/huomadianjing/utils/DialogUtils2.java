/*
 * Builds and shows styled AlertDialogs from fixed layouts, and wires their buttons to small
 * click-handler classes that report to a DialogCallback and then dismiss. Each method follows the
 * same order: create, show, set the window's content layout, fill its views, attach handlers, and
 * turn off dismissal by touching outside. No method returns the dialog, so the caller cannot close
 * it. Its buttons close it, or a cancel such as the back key, which calls no callback method.
 */
package com.sw.huomadianjing.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.support.annotation.Nullable;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.app.AppHelper;

public final class DialogUtils2 {

    /**
     * 设置AlertDialog属性
     *
     * @param context  上下文
     * @param title    标题
     * @param message  内容消息
     * @param listener 回调
     */
    public static void showTwoButtonDialog(Context context, String title, String message, final DialogCallback listener) {
        // show() comes before setContentView because the dialog installs its own content when
        // first shown, and that would replace a layout set earlier. findViewById finds the
        // layout's views only once that layout is in place.
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_two_btn);
        ((TextView)alertDialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView)alertDialog.findViewById(R.id.tv_content)).setText(message);
        // Both handlers need a non-null listener: cancel calls onCancel and sure calls onSure, and
        // each then dismisses the dialog.
        alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new TwoButtonCancelListener(listener, alertDialog));
        alertDialog.findViewById(R.id.tv_sure).setOnClickListener(new TwoButtonSureListener(listener, alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Works like showTwoButtonDialog, but also overwrites the two button labels with cancel and
     * sure.
     */
    public static void showCustomTwoButtonDialog(Context context, String title, String message, String cancel, String sure, final DialogCallback listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_two_btn);
        ((TextView)alertDialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView)alertDialog.findViewById(R.id.tv_content)).setText(message);
        ((TextView)alertDialog.findViewById(R.id.tv_cancel)).setText(cancel);
        ((TextView)alertDialog.findViewById(R.id.tv_sure)).setText(sure);
        alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new CustomTwoButtonCancelListener(listener, alertDialog));
        alertDialog.findViewById(R.id.tv_sure).setOnClickListener(new CustomTwoButtonSureListener(listener, alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
    }


    /**
     * listener may be null; the single button calls onClose only when a callback is given.
     */
    public static void showOneButtonDialog(Context context, String title, String message, String button, @Nullable final DialogCallback listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_one_btn);
        ((TextView)alertDialog.findViewById(R.id.tv_title)).setText(title);
        ((TextView)alertDialog.findViewById(R.id.tv_content)).setText(message);
        ((TextView)alertDialog.findViewById(R.id.tv_iknow)).setText(button);
        alertDialog.findViewById(R.id.tv_iknow).setOnClickListener(new OneButtonClickListener(listener, alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
    }

    public static void showVipSpokerDialog(Context context, UmengShareUtil.VipSpokerPrize prize, @Nullable final DialogCallback listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.vip_spoker_dialog).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_vip_spoker_one_btn);
        RelativeLayout root = alertDialog.findViewById(R.id.rl_vip_spoker_bg);
        // Only these two prize values change the background, and any other value leaves the
        // layout's own. A null prize throws here, after the dialog is already showing.
        switch (prize) {
            case TWO_THOUSAND:
                root.setBackgroundResource(R.drawable.two_thousand_shundou);
                break;
            case EIGHT_THOUSAND:
                root.setBackgroundResource(R.drawable.eight_thousand_shundou);
                break;
        }
        alertDialog.findViewById(R.id.iv_iknow).setOnClickListener(new VipSpokerClickListener(listener, alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * The upload button reports onSure and the cancel text reports onCancel, so listener must be
     * non-null.
     */
    public static void showUploadIdCardDialog(Context context, final DialogCallback listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomDialog).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.demo_upload_id_card);
        alertDialog.findViewById(R.id.btn_upload).setOnClickListener(new UploadClickListener(listener, alertDialog));
        alertDialog.findViewById(R.id.tv_cancel).setOnClickListener(new IdCardCancelListener(listener, alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Uses a full-screen style with only a close icon, which dismisses the dialog without any
     * callback.
     */
    public static void showPcVersionDialog(Context context) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.Dialog_Fullscreen).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.dialog_pc_version);
        alertDialog.findViewById(R.id.iv_close).setOnClickListener(new PcVersionCloseListener(alertDialog));
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Uses the context from AppHelper rather than one from the caller, and attaches no click
     * handlers to its layout.
     */
    public static void showWxCallbackDialog() {
        AlertDialog alertDialog = new AlertDialog.Builder(AppHelper.getContext(), R.style.CustomDialog).create();
        alertDialog.show();
        alertDialog.getWindow().setContentView(R.layout.activity_wxcallback);
        alertDialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Implementers supply all three methods: onSure for confirm and upload, onCancel for cancel
     * buttons, and onClose for the one-button and prize dialogs.
     */
    public interface DialogCallback {
        void onSure();
        void onCancel();
        void onClose();
    }
}
