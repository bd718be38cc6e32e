/*
 * Adds spacing around RecyclerView items, with a rule that depends on the layout manager. The
 * staggered grid is checked before the grid, and the grid before the linear one. GridLayoutManager
 * extends LinearLayoutManager, so swapping those two would send grids down the linear branch.
 */
package com.sw.huomadianjing.base;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

public class SpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public SpacingItemDecoration(int spacingPx) {
        spacing = spacingPx;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // These are the defaults for every manager: no top gap and a spacing gap below each item.
        outRect.top = 0;
        outRect.bottom = spacing;
        if (parent.getLayoutManager() instanceof StaggeredGridLayoutManager) {
            // For a staggered grid, every side is reset to zero. Only the items in the first row,
            // the ones whose position is below the span count, get top spacing.
            outRect.left = 0;
            outRect.right = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            if (itemPosition < ((StaggeredGridLayoutManager)parent.getLayoutManager()).getSpanCount()) {
                outRect.top = spacing;
            }
        } else if (parent.getLayoutManager() instanceof GridLayoutManager) {
            int col = ((GridLayoutManager)parent.getLayoutManager()).getSpanCount();
            // With 3 spans, positions 0–2 get top spacing, and every item keeps its bottom
            // spacing.
            if (itemPosition < col) {
                outRect.top = spacing;
            }
        } else if (parent.getLayoutManager() instanceof LinearLayoutManager) {
            // For a list, only the first item gets top spacing, so the gaps between items come
            // from the bottom offsets alone.
            if (itemPosition == 0) {
                outRect.top = spacing;
            }
        }
    }
}
