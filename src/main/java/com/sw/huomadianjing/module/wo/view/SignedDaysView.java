/*
 * Builds seven day cells in code and colors each as signed or unsigned. Callers can later relabel
 * cells with reward values or mark one as signed.
 */
package com.sw.huomadianjing.module.wo.view;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.bean.SignBean;

import java.util.List;

/**
 * One row of the seven days of the sign-in cycle, each cell showing its day and bean reward. The
 * first signedDays % 7 cells show as signed.
 */
public class SignedDaysView extends LinearLayout {
    private final TextView[] days = new TextView[7];

    public SignedDaysView(Context context, int signedDays) {
        super(context);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < days.length; i++) {
            days[i] = new TextView(context);
            days[i].setGravity(Gravity.CENTER);
            days[i].setText("第" + (i + 1) + "天");
            // A width of 0 with weight 1 splits the row evenly among the seven cells.
            addView(days[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Example: signedDays 9 gives 9 % 7 = 2, so cells 0 and 1 are colored signed, while 7
            // or 14 gives 0, so none are.
            setChecked(i, i < signedDays % 7);
        }
    }

    public void setSwBeanConfig(List<SignBean.DataEntity.ConfigMap> configMaps) {
        if (configMaps == null) return;
        for (SignBean.DataEntity.ConfigMap config : configMaps) {
            // Days outside 1..7 are skipped, and each config day maps to cell day - 1, so day 3
            // relabels days[2].
            if (config.day >= 1 && config.day <= days.length) {
                days[config.day - 1].setText("第" + config.day + "天\n+" + config.swBeanValue);
            }
        }
    }

    /** Marks cell index (0..6) as signed. */
    public void setSignedChecked(int index) {
        setChecked(index, true);
    }

    private void setChecked(int index, boolean checked) {
        days[index].setTextColor(ContextCompat.getColor(getContext(), checked ? R.color.sign_day_checked : R.color.sign_day_unchecked));
    }
}
