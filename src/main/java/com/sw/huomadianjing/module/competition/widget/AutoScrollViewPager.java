/*
 * Pages forward on the main thread. A Handler reposts scrollTask every interval for as long as
 * autoScroll is true. startAutoScroll and stopAutoScroll set that flag and clear any pending post.
 * With stopScrollWhenTouch on, a finger going down pauses the scrolling. The finger lifting or the
 * touch being cancelled resumes it, but only when that touch did the pausing. Detaching from the
 * window drops the pending post.
 */
package com.sw.huomadianjing.module.competition.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager that moves on one page every interval while auto scroll runs. With cycle on, the last
 * page is followed by the first. A touch pauses it when stopScrollWhenTouch is set.
 */
public class AutoScrollViewPager extends ViewPager {

    /**
     * Delay in milliseconds between steps. It is read on each repost, so a new value applies from
     * the next step.
     */
    private long interval = 1500;
    private boolean cycle = true;
    private int slideBorderMode;
    private boolean stopScrollWhenTouch = true;
    private boolean autoScroll;
    /**
     * Marks that the current pause came from a touch. Because of it, lifting a finger never starts
     * scrolling that was stopped by stopAutoScroll.
     */
    private boolean stoppedByTouch;
    /**
     * Bound to the main looper, so scrollTask and its setCurrentItem calls run on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable scrollTask = new Runnable() {
        @Override
        public void run() {
            scrollOnce();
            // The flag is checked after each step, so a stopAutoScroll call between steps ends the
            // chain.
            if (autoScroll) {
                handler.postDelayed(this, interval);
            }
        }
    };

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public AutoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setInterval(long interval) {
        this.interval = interval;
    }

    public void setCycle(boolean cycle) {
        this.cycle = cycle;
    }

    public void setSlideBorderMode(int slideBorderMode) {
        this.slideBorderMode = slideBorderMode;
    }

    public void setStopScrollWhenTouch(boolean stopScrollWhenTouch) {
        this.stopScrollWhenTouch = stopScrollWhenTouch;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Any pending post is removed first, so repeated starts do not stack callbacks that would
        // page faster than interval.
        handler.removeCallbacks(scrollTask);
        handler.postDelayed(scrollTask, interval);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(scrollTask);
    }

    private void scrollOnce() {
        PagerAdapter adapter = getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // With no adapter, count is 0, and with fewer than two pages there is nothing to move to.
        if (count <= 1) {
            return;
        }
        // Example with count 3 on page 2: next is 3, which is not below 3. With cycle on, it jumps
        // to page 0 without animation. With cycle off, it stays on the last page while the task
        // keeps posting.
        int next = getCurrentItem() + 1;
        if (next < count) {
            setCurrentItem(next, true);
        } else if (cycle) {
            setCurrentItem(0, false);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (stopScrollWhenTouch) {
            int action = ev.getActionMasked();
            if (action == MotionEvent.ACTION_DOWN && autoScroll) {
                stoppedByTouch = true;
                stopAutoScroll();
            } else if ((action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) && stoppedByTouch) {
                stoppedByTouch = false;
                startAutoScroll();
            }
        }
        // The event is still passed on, so the user can swipe pages while scrolling is paused.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Removing the pending post keeps the handler from stepping a detached view. The
        // autoScroll flag is left as it is.
        handler.removeCallbacks(scrollTask);
        super.onDetachedFromWindow();
    }
}
