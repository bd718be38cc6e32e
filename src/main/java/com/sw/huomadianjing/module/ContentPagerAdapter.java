/*
 * Feeds a fixed list of fragments to a ViewPager and can swap a page's fragment once on demand.
 * setNeedsReload marks a position, and the next instantiateItem for that position removes the
 * fragment the pager found. It then adds the list's fragment under the same tag and clears the
 * mark. destroyItem also detaches the fragment's view from the pager before the normal teardown.
 */
package com.sw.huomadianjing.module;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.sw.huomadianjing.base.BaseFragment;

import java.util.ArrayList;

public class ContentPagerAdapter extends FragmentPagerAdapter {
  private FragmentManager fragmentManager;
  private ArrayList<BaseFragment> fragments;
  /**
   * One flag per page for the first four pages. instantiateItem reads it as position % 4, so with
   * more than four pages, page 4 shares flag 0.
   */
  private boolean[] reloadFlags = new boolean[] {false,false,false,false};

  public ContentPagerAdapter(FragmentManager fm, ArrayList<BaseFragment> fragments) {
    super(fm);
    this.fragmentManager = fm;
    this.fragments = fragments;
  }

  // Fragment shown at the given position
  @Override
  public Fragment getItem(int position) {
    // Returns the list's fragment instance itself; the base adapter calls this only when its
    // FragmentManager has no fragment tagged for the position.
    return fragments.get(position);
  }

  @Override
  public int getCount() {
    // A null list gives zero pages, but getItem has no such guard.
    return fragments == null ? 0 : fragments.size();
  }

  @Override
  public void destroyItem(ViewGroup container, int position, Object object) {
    // A fragment whose view was never created has nothing to remove, so only non-null views are
    // taken off the pager.
    if(((Fragment) object).getView() != null) {
      ((ViewPager) container).removeView(((Fragment) object).getView());
    }
    super.destroyItem(container, position, object);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    Fragment fragment = (Fragment) super.instantiateItem(container, position);
    String tag = fragment.getTag();
    // if need to reload one fragment
    if(reloadFlags[position % reloadFlags.length]) {
      // The tag from the base adapter is reused so that later lookups by the base adapter find the
      // replacement fragment.
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.remove(fragment);
      fragment = fragments.get(position % fragments.size());
      transaction.add(container.getId(), fragment, tag);
      transaction.attach(fragment);
      // commit is asynchronous, so the swap shows after the transaction runs and not right when
      // this method returns.
      transaction.commit();
      // Clearing the flag makes the reload happen once; a later instantiateItem keeps whatever
      // fragment the manager holds.
      reloadFlags[position % reloadFlags.length] = false;
    }

    return fragment;
  }

  public void setNeedsReload(int position, boolean needReload) {
    // only positions covered by the flag array can be marked
    if(position < reloadFlags.length) {
      reloadFlags[position] = needReload;
    }
  }
}
