/*
 * Listener set on the pay popup. Its onDismiss does nothing, so a dismissal by itself changes no
 * activity state.
 */
package com.evredex.rechargesdk.activity;

import android.widget.PopupWindow;

final class PopupDismissListener implements PopupWindow.OnDismissListener
{

    final RechargeActivity activity;

    @Override
    public final void onDismiss()
    {
    }

    PopupDismissListener(RechargeActivity rechargeactivity)
    {
        activity = rechargeactivity;
    }
}
