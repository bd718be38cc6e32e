/*
 * Fires the load-more callback from onScrolled when a downward scroll shows the adapter's last
 * item. Two flags control this. loadingMore blocks repeat calls until finishLoadMore or
 * setNoMoreData clears it. Once moreData is false, nothing in this class sets it back, so no
 * further calls are made. The caller must call one of those two methods after each load.
 */
package com.sw.huomadianjing.widget;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

/**
 * RecyclerView that calls its OnLoadMoreListener once when scrolled down to the last item, until
 * finishLoadMore(); after setNoMoreData() it stops asking. The with* setters return this so that
 * the setup can be chained.
 */
public class AutoLoadMoreRecyclerView extends RecyclerView {

    private OnLoadMoreListener onLoadMoreListener;
    private boolean loadingMore;
    private boolean moreData = true;

    public AutoLoadMoreRecyclerView(Context context) {
        super(context);
    }

    public AutoLoadMoreRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoLoadMoreRecyclerView withLayoutManager(LayoutManager layoutManager) {
        setLayoutManager(layoutManager);
        return this;
    }

    public AutoLoadMoreRecyclerView withItemDecoration(ItemDecoration decoration) {
        addItemDecoration(decoration);
        return this;
    }

    public AutoLoadMoreRecyclerView withItemAnimator(ItemAnimator animator) {
        setItemAnimator(animator);
        return this;
    }

    /** Sets the add, remove, move and change durations of the item animator. */
    public AutoLoadMoreRecyclerView setAnimDuration(long duration) {
        // With no animator there is nothing to configure, but the method still returns this for
        // chaining.
        if (getItemAnimator() != null) {
            getItemAnimator().setAddDuration(duration);
            getItemAnimator().setRemoveDuration(duration);
            getItemAnimator().setMoveDuration(duration);
            getItemAnimator().setChangeDuration(duration);
        }
        return this;
    }

    public AutoLoadMoreRecyclerView withAdapter(Adapter adapter) {
        setAdapter(adapter);
        return this;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.onLoadMoreListener = listener;
    }

    public boolean isLoadingMore() {
        return loadingMore;
    }

    public boolean hasMoreData() {
        return moreData;
    }

    public void finishLoadMore() {
        loadingMore = false;
    }

    public void setNoMoreData() {
        loadingMore = false;
        moreData = false;
    }

    @Override
    public void onScrolled(int dx, int dy) {
        super.onScrolled(dx, dy);
        // Upward or still scrolls (dy <= 0), a load already running, no more data, no listener or
        // no adapter all end the check here.
        if (dy <= 0 || loadingMore || !moreData || onLoadMoreListener == null || getAdapter() == null) return;
        // Only LinearLayoutManager and its subclasses are checked. With 20 items, a last visible
        // position of 19 (>= 20 - 1) triggers the load.
        if (getLayoutManager() instanceof LinearLayoutManager
                && ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition() >= getAdapter().getItemCount() - 1) {
            // The flag is set before the callback, so a scroll event during the callback cannot
            // fire it again.
            loadingMore = true;
            onLoadMoreListener.onLoadMore();
        }
    }

    public interface OnLoadMoreListener {
        void onLoadMore();
    }
}
