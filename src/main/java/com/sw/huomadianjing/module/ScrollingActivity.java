/*
 * Shows a screen with a toolbar and a tab strip tied to a pager of three fragments, each built
 * from a page address. The tab labels come from the titles list, so its order must match the
 * fragment list.
 */
package com.sw.huomadianjing.module;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.base.TabPagerAdapter;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.module.competition.ui.CompetitionWebFragment;
import com.sw.huomadianjing.utils.UiUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ScrollingActivity extends AppCompatActivity {

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;
    /**
     * Each label pairs with the fragment at the same index. Arrays.asList gives a fixed-size list.
     */
    private List<String> titles = Arrays.asList("比赛规则", "奖项", "排行榜");

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scrolling);

        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));

        tabLayout = findViewById(R.id.id_stickynavlayout_indicator);
        viewPager = findViewById(R.id.id_stickynavlayout_viewpager);

        // The order of adding sets the page order, so index 0 is the first tab.
        ArrayList<BaseFragment> fragmentList = new ArrayList<>();
        fragmentList.add(CompetitionWebFragment.newInstance("http://wiki.jikexueyuan.com/project/android-test-course/monkey-commond-tools.html"));
        fragmentList.add(CompetitionWebFragment.newInstance("http://www.kjson.com/"));
        fragmentList.add(CompetitionWebFragment.newInstance("https://www.zhihu.com/question/19716849"));

        pagerAdapter = new TabPagerAdapter(getSupportFragmentManager(), fragmentList, titles);
        viewPager.setAdapter(pagerAdapter);
        UiUtils.adjustTabLayoutMode(tabLayout);
        // Runs after setAdapter so the tabs are built from the adapter's pages.
        tabLayout.setupWithViewPager(viewPager);
        // With three pages, each page has at most two neighbours. A limit of 3 keeps every page
        // alive while swiping.
        viewPager.setOffscreenPageLimit(3);
        viewPager.setCurrentItem(0);
    }
}
