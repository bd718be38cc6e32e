/*
 * Draws a divider strip under every child of a RecyclerView. getItemOffsets reserves
 * mDividerHeight pixels below each item, and onDraw paints that same strip. The paint comes from
 * the theme's list divider, a given drawable, or a solid-color Paint, depending on the
 * constructor. The reserved height and the painted strip use the same value, so changing one
 * changes both.
 */
package com.sw.huomadianjing.module.competition.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * RecyclerView的分割线。
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute that the first constructor reads to get the platform's list divider
     * drawable.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};
    private Drawable mDivider;

    //默认分割条的高度（像素）
    private int mDividerHeight = 2;
    private Paint mPaint;

    /**
     * 构造函数一：  默认采用系统自带的Divider
     *
     * @param context     上下文
     * @param orientation 布局方式  {@link RecyclerView.LayoutManager}
     */
    public DividerItemDecoration(Context context, int orientation) {
        // Only the two LinearLayoutManager orientations pass this check; the value is not stored,
        // and onDraw always draws below each item.
        if (orientation != LinearLayoutManager.VERTICAL && orientation != LinearLayoutManager.HORIZONTAL) {
            throw new IllegalArgumentException("请输入正确的参数！");
        }
        // Every constructor runs this, so mDivider starts as the theme divider. The color
        // constructor keeps it, so the drawable is painted first and the colored rectangle on top.
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * 构造函数二，  使用自定义的Divider
     *
     * @param context     上下文
     * @param orientation 布局方式  {@link RecyclerView.LayoutManager}
     * @param drawable    自定义的Divider
     */
    public DividerItemDecoration(Context context, int orientation, int drawable) {
        this(context, orientation);
        mDivider = ContextCompat.getDrawable(context, drawable);
        // The gap follows the drawable's own intrinsic height instead of the default 2 pixels.
        mDividerHeight = mDivider.getIntrinsicHeight();
    }

    /**
     * 构造函数三，  使用自定义的颜色来绘制分割线
     *
     * @param context     上下文
     * @param orientation 布局方式  {@link RecyclerView.LayoutManager}
     * @param height      分割线高度
     * @param color       分割线颜色
     */
    public DividerItemDecoration(Context context, int orientation, int height, int color) {
        this(context, orientation);
        mDividerHeight = height;
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setColor(color);
        mPaint.setStyle(Paint.Style.FILL);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // Each item, the last one included, gets a bottom gap of mDividerHeight and no other
        // offset.
        outRect.set(0, 0, 0, mDividerHeight);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        drawVertical(c, parent);
    }

    /**
     * 绘制竖直方向Divider
     *
     * @param c
     * @param parent
     */
    private void drawVertical(Canvas c, RecyclerView parent) {
        final int left = parent.getPaddingLeft();
        // The strip spans the parent's width inside its left and right padding.
        final int right = parent.getMeasuredWidth() - parent.getPaddingRight();

        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // The strip starts just below the child's bottom margin; for example, a child ending
            // at 100 with margin 4 and height 2 gets a strip from 104 to 106.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDividerHeight;
            if (mDivider != null) {
                mDivider.setBounds(left, top, right, bottom);
                mDivider.draw(c);
            }
            if (mPaint != null) {
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }
}
