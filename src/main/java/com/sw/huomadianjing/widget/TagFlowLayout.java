/*
 * Styles each child as it is added, then places the children with the same row-wrapping walk in
 * onMeasure and onLayout. The two walks must stay identical, or the measured height and the actual
 * placement will disagree. The setters only store values for later adds, so they must be called
 * before tags are added; tags already present keep their old styling.
 */
package com.sw.huomadianjing.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

/**
 * Tags laid out left to right, wrapping into rows. Each tag added gets the tag background, the
 * inner padding and a click that reports its index; TEXT_MARGIN is the gap between tags. Sizes are
 * in dp.
 */
public class TagFlowLayout extends ViewGroup {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private int tagBg;
    private float paddingHor;
    private float paddingVertical;
    private float textMargin;
    private OnItemClickListener onItemClickListener;

    public TagFlowLayout(Context context) {
        super(context);
    }

    public TagFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagBg(int tagBg) {
        this.tagBg = tagBg;
    }

    public void setPADDING_HOR(float paddingHor) {
        this.paddingHor = paddingHor;
    }

    public void setPADDING_VERTICAL(float paddingVertical) {
        this.paddingVertical = paddingVertical;
    }

    public void setTEXT_MARGIN(float textMargin) {
        this.textMargin = textMargin;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    private int dp(float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    @Override
    public void addView(View child) {
        // The index is captured when the tag is added, so after an earlier child is removed, later
        // tags still report their old positions.
        final int position = getChildCount();
        // A zero resource id means no tag background was set, so the child keeps its own.
        if (tagBg != 0) child.setBackgroundResource(tagBg);
        child.setPadding(dp(paddingHor), dp(paddingVertical), dp(paddingHor), dp(paddingVertical));
        child.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) onItemClickListener.onItemClick(position);
            }
        });
        // Only this single-argument addView applies the styling and click handling; the other
        // overloads are not overridden.
        super.addView(child, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int margin = dp(textMargin);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChild(child, widthMeasureSpec, heightMeasureSpec);
            // A child wraps to a new row when it would pass the right padding edge, unless it is
            // first in its row; a tag wider than the layout therefore gets a row to itself.
            // Example: width 300, no padding, margin 8, tags 120 wide. The first tag sits at x=0,
            // the second at 128, and the third would end at 376 > 300, so it wraps to x=0 on the
            // next row.
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + margin;
                rowHeight = 0;
            }
            // The margin is added after every tag, including the last in a row. The wrap test
            // counts only the next tag's width, so the trailing gap alone never forces a wrap.
            x += child.getMeasuredWidth() + margin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
        // The width always takes the full spec size. The height is the bottom of the last row plus
        // bottom padding (just the two paddings with no children), limited by resolveSize to what
        // the parent allows.
        setMeasuredDimension(width, resolveSize(y + rowHeight + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Rows here break against the laid-out width rather than the measure spec, so both must
        // agree for placement to match measurement.
        int width = r - l;
        int margin = dp(textMargin);
        int x = getPaddingLeft(), y = getPaddingTop(), rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (x + child.getMeasuredWidth() > width - getPaddingRight() && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight + margin;
                rowHeight = 0;
            }
            child.layout(x, y, x + child.getMeasuredWidth(), y + child.getMeasuredHeight());
            x += child.getMeasuredWidth() + margin;
            rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
        }
    }
}
