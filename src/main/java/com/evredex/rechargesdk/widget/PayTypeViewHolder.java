/*
 * Holds one pay-type row's child views and is stored in the row's tag, so recycled rows skip the
 * findViewById lookups.
 */
package com.evredex.rechargesdk.widget;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

class PayTypeViewHolder {

    RelativeLayout layout;
    ImageView logo;
    ImageView checkImage;
    TextView name;
    TextView prompt;
    public View shade;
    final PayTypeView payTypeView;

    PayTypeViewHolder(PayTypeView paytypeview) {
        payTypeView = paytypeview;
    }
}
