package com.sw.huomadianjing.module;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * Keeps the dots in step with the pager and shows the start button only on the last page.
 */
class WelcomePageChangeListener implements ViewPager.OnPageChangeListener {
    final WelcomeActivity activity;
    /**
     * Holds the last page's index while that page is selected, otherwise 0.
     */
    int currentPage;

    WelcomePageChangeListener(WelcomeActivity activity) {
        this.activity = activity;
        this.currentPage = 0;
    }

    @Override
    public void onPageScrollStateChanged(int onState) {
        handlePageScrollState(onState);
    }


    @Override
    public void onPageSelected(int onPosition) {
        handlePageSelected(onPosition);
    }

    @Override
    public void onPageScrolled(int p1, float p2, int p3) {
    }

    public void handlePageSelected(final int onPosition) {
        for (int i = 0; i < activity.dotsLayout.getChildCount(); i++) {
            if (i == onPosition) {
                activity.dotsLayout.getChildAt(i).setSelected(true);
            } else {
                activity.dotsLayout.getChildAt(i).setSelected(false);
            }
        }

        // With 4 dots, only position 3 shows the start button and is saved in currentPage.
        if (onPosition == activity.dotsLayout.getChildCount() - 1) {
            currentPage = onPosition;
            activity.startButton.setVisibility(View.VISIBLE);
        } else {
            currentPage = 0;
            activity.startButton.setVisibility(View.GONE);
        }
    }

    public void handlePageScrollState(final int onState) {
        // State 1 is dragging: a drag away from a page other than the last hides the button, and a
        // nonzero currentPage keeps it shown.
        if (currentPage == 0 && onState == 1) {
            activity.startButton.setVisibility(View.GONE);
        } else if (currentPage > 0) {
            activity.startButton.setVisibility(View.VISIBLE);
        }
    }
}
