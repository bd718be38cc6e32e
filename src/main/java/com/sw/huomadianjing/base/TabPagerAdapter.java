/*
 * A ViewPager adapter over a list of fragments and a list of titles. Both lists must stay the same
 * length because getPageTitle indexes titles by page position. updateData always keeps the first
 * three pages. It removes the rest through the fragment manager and appends the new tail.
 * getItemPosition then makes the pager drop any fragment that is no longer in the list.
 */
package com.sw.huomadianjing.base;

import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;

import java.util.List;

public class TabPagerAdapter extends FragmentPagerAdapter {

    private FragmentManager fragmentManager;
    private List<BaseFragment> fragments;
    private List<String> titles;

    public TabPagerAdapter(FragmentManager fm, List<BaseFragment> fragments, List<String> titles) {
        super(fm);
        this.fragmentManager = fm;
        this.fragments = fragments;
        this.titles = titles;
    }

    /**
     * Only indices from 3 onward change. The first three elements of the given list are ignored,
     * but titles is replaced whole. For example, 5 current pages and a new list of 4 give
     * old[0..2] plus new[3], which is 4 pages. A separate transaction is committed for every index
     * visited, even for index 0 to 2, where the transaction is empty.
     */
    public void updateData(List<BaseFragment> fragments, List<String> titles) {
        for (int i = 0; i < this.fragments.size(); i++) {
            BaseFragment fragment = this.fragments.get(i);
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            if (i > 2) {
                // Each later fragment is passed to transaction.remove and removed from the list. i--
                // stops the element that shifts into slot i from being skipped.
                transaction.remove(fragment);
                this.fragments.remove(i);
                i--;
            }
            transaction.commit();
        }
        for (int i = 0; i < fragments.size(); i++) {
            if (i > 2) {
                this.fragments.add(fragments.get(i));
            }
        }
        this.titles = titles;
        notifyDataSetChanged();
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments == null ? 0 : fragments.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // A removed fragment is not found, so it returns POSITION_NONE, and on
        // notifyDataSetChanged the pager destroys that page.
        int index = fragments == null ? -1 : fragments.indexOf(object);
        return index >= 0 ? index : POSITION_NONE;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles.get(position);
    }

    @Override
    public void restoreState(Parcelable state, ClassLoader loader) {
        // 不恢复已保存的状态
    }

}
