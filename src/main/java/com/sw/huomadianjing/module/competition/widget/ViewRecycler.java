/*
 * Keeps detached pager views in per-type piles keyed by page position so an adapter can reuse
 * them. setViewTypeCount must run first to build the piles. addScrapView files a view under its
 * position, and getScrapView takes one back, preferring the same position. scrapActiveViews moves
 * the active slots into the piles, then trims each pile to the number of active slots.
 */
package com.sw.huomadianjing.module.competition.widget;

import android.os.Build;
import android.util.SparseArray;
import android.view.View;

/**
 * Keeps scrapped page views per view type so they can be reused.
 */
public class ViewRecycler {
	
    /**
     * One pile per view type, each mapping a page position to its scrapped view.
     */
    private SparseArray<View>[] mScrapViews;
    private int mViewTypeCount;
    /**
     * Same array as pile 0, used directly when there is only one view type.
     */
    private SparseArray<View> mCurrentScrapViews;
    /**
     * Their length also caps each pile's size in pruneScrapViews; with these initial empty arrays,
     * the cap is 0.
     */
    private View[] mActiveViews = new View[0];
    private int[] mActiveViewTypes = new int[0];

    static View retrieveFromScrap(SparseArray<View> scrapViews, int position) {
        // Returns the view scrapped at this exact position if there is one, otherwise the view at
        // the highest key, since SparseArray keeps keys sorted. For example, keys {1,4,7} asked
        // for 3 give the view at 7. Either way the view leaves the pile, and an empty pile gives
        // null.
        int length = scrapViews.size();
        if (length > 0) {
            // See if we still have a view for this position.
            for (int i = 0; i < length; i++) {
                int fromPosition = scrapViews.keyAt(i);
                View view = scrapViews.get(fromPosition);
                if (fromPosition == position) {
                    scrapViews.remove(fromPosition);
                    return view;
                }
            }

            // Otherwise, return the last item.
            int index = length - 1;
            View view = scrapViews.valueAt(index);
            scrapViews.remove(scrapViews.keyAt(index));
            return view;
        }

        return null;
    }

    public void setViewTypeCount(int viewTypeCount) {
        // Pile 0 must exist, because mCurrentScrapViews points at it.
        if (viewTypeCount < 1) {
            throw new IllegalArgumentException("Can't have a viewTypeCount < 1");
        }
        //noinspection unchecked
        SparseArray<View>[] scrapViews = new SparseArray[viewTypeCount];
        for (int i = 0; i < viewTypeCount; i++) {
            scrapViews[i] = new SparseArray<>();
        }
        mViewTypeCount = viewTypeCount;
        mCurrentScrapViews = scrapViews[0];
        // Replacing the piles drops every view scrapped so far.
        mScrapViews = scrapViews;
    }

    protected boolean isValidViewType(int viewType) {
        return viewType >= 0;
    }

    View getScrapView(int position, int type) {
        // With one type the type argument is ignored; with several, an out-of-range type gives
        // null instead of throwing.
        if (mViewTypeCount == 1) {
            return retrieveFromScrap(mCurrentScrapViews, position);
        } else if (type >= 0 && type < mScrapViews.length) {
            return retrieveFromScrap(mScrapViews[type], position);
        }
        return null;
    }

    void addScrapView(View scrap, int position, int viewType) {
        if (mViewTypeCount == 1) {
            mCurrentScrapViews.put(position, scrap);
        } else {
            // The type is not range-checked here, so with several types it must be between 0 and
            // the count minus 1.
            mScrapViews[viewType].put(position, scrap);
        }
        // Clearing the accessibility delegate stops a reused view from keeping the old page's
        // delegate; the method exists from API 14.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
            scrap.setAccessibilityDelegate(null);
        }
    }

    /**
     * Walks the active slots from the end. Each slot is reset to null and -1 before filing, so a
     * view can't be scrapped twice. Only types of 0 or above are filed into a pile.
     */
    void scrapActiveViews() {
        final View[] activeViews = mActiveViews;
        final int[] activeViewTypes = mActiveViewTypes;
        final boolean multipleScraps = mViewTypeCount > 1;

        // Starts at pile 0; with several types the pile is switched for each victim, and with one
        // type pile 0 is used throughout.
        SparseArray<View> scrapViews = mCurrentScrapViews;
        for (int i = activeViews.length - 1; i >= 0; --i) {
            View victim = activeViews[i];
            if (victim != null) {
                int whichScrap = activeViewTypes[i];

                activeViews[i] = null;
                activeViewTypes[i] = -1;

                if (isValidViewType(whichScrap)) {
                    if (multipleScraps) {
                        scrapViews = mScrapViews[whichScrap];
                    }
                    // Filed with the slot index i as its position key.
                    scrapViews.put(i, victim);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
                        victim.setAccessibilityDelegate(null);
                    }
                }
            }
        }

        pruneScrapViews();
    }

    private void pruneScrapViews() {
        // A pile may keep at most as many views as there are active slots. Extra views are removed
        // from the highest keys down; for example, size 5 with 3 slots drops the two largest
        // positions.
        final int maxViews = mActiveViews.length;
        final int viewTypeCount = mViewTypeCount;
        final SparseArray<View>[] scrapViews = mScrapViews;

        for (int i = 0; i < viewTypeCount; ++i) {
            final SparseArray<View> scrapPile = scrapViews[i];
            int size = scrapPile.size();
            final int extras = size - maxViews;
            // size now points at the last entry; if extras is 0 or less, the loop is skipped.
            size--;
            for (int j = 0; j < extras; j++) {
                scrapPile.remove(scrapPile.keyAt(size--));
            }
        }
    }

}
