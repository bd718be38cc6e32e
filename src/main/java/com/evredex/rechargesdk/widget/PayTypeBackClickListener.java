/*
 * Sends a click on the back image to the activity's showPayView with no item; a view with any
 * other id is ignored.
 */
package com.evredex.rechargesdk.widget;

import android.view.View;

import com.evredex.rechargesdk.utils.ResourceUtils;

class PayTypeBackClickListener implements View.OnClickListener {

    final PayTypeView payTypeView;

    PayTypeBackClickListener(PayTypeView view) {
        payTypeView = view;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtils.getResourceId(payTypeView.activity, "iv_back", "id"))
            payTypeView.activity.showPayView(null);
    }
}
