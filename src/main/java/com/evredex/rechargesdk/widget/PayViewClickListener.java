/*
 * Dispatches clicks by view id to RechargeActivity: the pay button starts the selected payment,
 * the pay-way row calls showPayTypeView, and the close image calls closeRecharge. Ids are resolved
 * by name on each click, and any other id is ignored.
 */
package com.evredex.rechargesdk.widget;

import android.view.View;

import com.evredex.rechargesdk.activity.RechargeActivity;
import com.evredex.rechargesdk.utils.ResourceUtils;

class PayViewClickListener implements View.OnClickListener {

    final PayView payView;

    PayViewClickListener(PayView payview) {
        payView = payview;
    }

    public void onClick(View v) {
        int id = v.getId();
        if (id == ResourceUtils.getResourceId(payView.activity, "ll_pay_layout", "id"))
            ((RechargeActivity) payView.activity).startSelectedPay();
        else if (id == ResourceUtils.getResourceId(payView.activity, "rl_pay_type_select", "id"))
            ((RechargeActivity) payView.activity).showPayTypeView();
        else if (id == ResourceUtils.getResourceId(payView.activity, "iv_close", "id"))
            ((RechargeActivity) payView.activity).closeRecharge();
    }
}
