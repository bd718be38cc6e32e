/*
 * Lays children out left to right and starts a new row when the next child would run past the
 * available width. onMeasure pads and measures each child at its natural size and derives its own
 * height from the row count. onLayout walks the children again with the same wrap rule and spacing
 * to place them, so the two methods must be changed together. Each child also gets a fixed
 * background in onLayout.
 */
package com.sw.huomadianjing.module.competition.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.sw.huomadianjing.R;

public class AutoTextViewLayout extends ViewGroup {

    /**
     * All spacing values are raw pixels, as setPadding and layout take pixels.
     */
    private static final int ORIGIN = 0;
    private static final int LINE_SPACING = 10;
    private static final int ITEM_SPACING = 10;
    private static final int ITEM_PADDING_V = 5;

    public AutoTextViewLayout(Context context)
    {
        super(context);
    }

    public AutoTextViewLayout(Context context, AttributeSet attrs)
    {
        super(context, attrs);
    }

    public AutoTextViewLayout(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * 设置子控件的摆放位置
     * 如果父控件的高度设置的是wrap_content，setMeasuredDimension(width, height);
     * 这里使用的高度参数，是根据我们测量每一个子控件的宽高计算的。
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b)
    {
        int x = ORIGIN; // 控件宽度累计
        int y; // 控件高度累计
        int row = 1; // 行
        // One pixel less than the width, which matches the "width - 1" test in onMeasure.
        int width = r - l - 1;

        int childCnt = getChildCount();
        for (int i = 0; i < childCnt; i++)
        {
            View childView = getChildAt(i);
            childView.setBackgroundResource(R.drawable.tag_bg);

            // layout该控件
            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            // x becomes this child's right edge plus the spacing after it.
            x += (childWidth + ITEM_SPACING); // 可能换行，新的一行
            if (x > width)
            {
                // With a width of 100 and children 40 wide, the first gives x=50; the second gives
                // x=100, which exceeds 99, so it wraps with x=50 and row 2, and is placed at left
                // 0.
                x = childWidth + ITEM_SPACING;
                row++;
            }
            // y is the bottom of the current row, taken from this child's height alone: a height
            // of 30 in row 2 gives 2*(30+10)=80, so the child spans 50 to 80.
            y = row * (childHeight + LINE_SPACING);
            childView.layout(x - childWidth - ITEM_SPACING, y - childHeight, x - ITEM_SPACING, y);
        }
    }

    /***
     * 测量当前view，通过onMeasure方法
     * heightMeasureSpec 使用一个32位的int来表示一个控件的宽高，View类中定义了一个内部类MeasureSpec
     * 用高2位表示测量模式、低30位表示测量大小
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        int x = ORIGIN; // 控件宽度累计
        int y = ORIGIN; // 控件高度累计
        int row = 1; // 行

        // widthMeasureSpec 由父控件传入
        int width = MeasureSpec.getSize(widthMeasureSpec) + ORIGIN;
        int height;

        int childCnt = getChildCount();
        for (int i = 0; i < childCnt; i++)
        {
            View childView = getChildAt(i);
            // 把padding加到控件上
            childView.setPadding(ITEM_SPACING, ITEM_PADDING_V, ITEM_SPACING, ITEM_PADDING_V);

            // 测量该控件
            childView.measure(0, 0);

            int childWidth = childView.getMeasuredWidth();
            int childHeight = childView.getMeasuredHeight();

            x = x + childWidth + ITEM_SPACING; // 可能换行，新的一行
            if (x > width - 1)
            {
                x = childWidth + ITEM_SPACING;
                row++;
            }
            y = row * (childHeight + LINE_SPACING);
        }
        // With no children, y stays ORIGIN and the height is 0.
        height = y;
        // 这里起码要调一下，否则显示不出来控件，可以设置setMeasuredDimension(width, height);
        setMeasuredDimension(width, height);
    }
}
