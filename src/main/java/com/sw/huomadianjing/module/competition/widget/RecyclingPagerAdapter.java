package com.sw.huomadianjing.module.competition.widget;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

/**
 * A {@link PagerAdapter} that recycles the {@link View} of each page through a {@link ViewRecycler}.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {
	
    /**
     * A page reporting this type is neither taken from nor returned to the recycler.
     */
    static final int INVALID_VIEW_TYPE = -1;

    private final ViewRecycler mRecycler;

    public RecyclingPagerAdapter() {
        this(new ViewRecycler());
    }

    /**
     * This calls the overridable getViewTypeCount before subclass fields are initialised. The
     * override must therefore return a constant, and that constant must be at least 1 or this
     * constructor throws.
     */
    RecyclingPagerAdapter(ViewRecycler viewRecycler) {
        mRecycler = viewRecycler;
        viewRecycler.setViewTypeCount(getViewTypeCount());
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the page view itself as its key, so identity comparison is
        // enough.
        return view == object;
    }

    /**
     * @return The number of types of Views that will be created by {@link #getView}.
     */
    public int getViewTypeCount() {
        return 1;
    }

    /**
     * @return The view type of the page at the requested position.
     */
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void notifyDataSetChanged() {
        // Views are scrapped before the pager is told, so the piles are already filled when it
        // reacts.
        mRecycler.scrapActiveViews();
        super.notifyDataSetChanged();
    }

    /**
     * Get a {@link View} that displays the page at position.
     *
     * @param position      The position to create a {@link View} for.
     * @param convertView   The recycled view if any, otherwise null.
     * @param container     The ViewPager this View will be added to.
     * @return              The {@link View} for the page at position.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);

    /**
     * getView receives a view from this type's pile, or null when the pile is empty or the type is
     * invalid. It must handle both.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        final View recycledView;
        final int viewType = getItemViewType(position);
        if (viewType != INVALID_VIEW_TYPE) {
            recycledView = mRecycler.getScrapView(position, viewType);
        } else {
            recycledView = null;
        }
        final View v = getView(position, recycledView, container);
        container.addView(v);
        return v;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        final View view = (View) object;
        container.removeView(view);
        // The type is looked up again by position at destroy time. It must match the type used at
        // creation, or the view lands in the wrong pile.
        final int viewType = getItemViewType(position);
        if (viewType != INVALID_VIEW_TYPE) {
            mRecycler.addScrapView(view, position, viewType);
        }
    }

    
}
