package com.sw.huomadianjing.module.competition.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The city list: a ListView whose section rows (the A-Z letters) come from SortAdapter.
 */
public class PinnedSectionListView extends ListView {

    public PinnedSectionListView(Context context) {
        super(context);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PinnedSectionListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }
}
