/*
 * A TextView that always claims focus, so TextView behavior that depends on focus, such as marquee
 * scrolling, runs even when the view is not focused.
 */
package com.dl7.player.widgets;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class MarqueeTextView extends AppCompatTextView {
    public MarqueeTextView(Context context) {
        super(context);
    }

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MarqueeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports true whatever the view's real focus state is.
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
