/*
 * Keeps the welcome pager's indicator dots and start button in step with the selected page.
 * Selecting a page marks only its matching dot as selected and shows the start button only on the
 * last page. Scroll-state changes then hide or re-show the button based on the page recorded in
 * currentPage.
 */
package com.sw.huomadianjing.module;

import android.support.v4.view.ViewPager;
import android.view.View;

class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;
    /**
     * Holds the last page's index while that page is selected and 0 otherwise, so 0 also stands
     * for not being on the last page.
     */
    int currentPage;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
        this.currentPage = 0;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        handlePageScrollState(state);
    }


    @Override
    public void onPageSelected(int position) {
        handlePageSelected(position);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    public void handlePageSelected(final int position) {
        for (int i = 0; i < activity.dotsLayout.getChildCount(); i++) {
            if (i == position) {
                activity.dotsLayout.getChildAt(i).setSelected(true);
            } else {
                activity.dotsLayout.getChildAt(i).setSelected(false);
            }
        }

        // The last page is the one matching the final dot, which assumes one dot per page. With
        // three dots, only position 2 shows the button.
        if (position == activity.dotsLayout.getChildCount() - 1) {
            // With a single page, position 0 is also the last, so currentPage stays 0 and a later
            // drag hides the button.
            currentPage = position;
            activity.startButton.setVisibility(View.VISIBLE);
        } else {
            currentPage = 0;
            activity.startButton.setVisibility(View.GONE);
        }
    }

    public void handlePageScrollState(final int state) {
        // A drag away from a page other than the last hides the button, and a nonzero currentPage
        // keeps it shown.
        if (currentPage == 0 && state == ViewPager.SCROLL_STATE_DRAGGING) {
            activity.startButton.setVisibility(View.GONE);
        } else if (currentPage > 0) {
            activity.startButton.setVisibility(View.VISIBLE);
        }
    }
}
