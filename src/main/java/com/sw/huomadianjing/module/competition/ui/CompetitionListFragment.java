/*
 * Competition list screen: a tab strip over a ViewPager with an all-games page plus one
 * CompetitionListFragment2 page per game, each built with the city saved in preferences. The pages
 * and the tab binding are created in onRefresh, so switchToGame and the tab callbacks depend on
 * onRefresh having run first. initViews only attaches a CompetitionInitPresenter, and onResume and
 * onPause bracket the page for Umeng analytics.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.base.BaseFragment;
import com.sw.huomadianjing.base.PresenterLifecycle;
import com.sw.huomadianjing.base.TabPagerAdapter;
import com.sw.huomadianjing.module.competition.presenter.CompetitionInitPresenter;
import com.sw.huomadianjing.module.competition.view.RefreshView;
import android.support.design.widget.TabLayout;
import com.sw.huomadianjing.network.Enum.Game;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * @Description 赛事列表界面
 */
@ActivityFragmentInject(contentViewId = R.layout.fragment_competition)
public class CompetitionListFragment extends BaseFragment<PresenterLifecycle> implements RefreshView,TabLayout.OnTabSelectedListener {
    protected static final String KEY_PHOTO_ID = "photo_id";

    /**
     * 碎片标题
     */
    protected static final String KEY_TITLE = "title";

    private TabLayout tabLayout;
    private ViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    /**
     * 保存列表碎片
     */
    ArrayList<BaseFragment> fragments;

    /**
     * tab标题
     */
    private final List<String> tabTitles= Arrays.asList("全部", "王者荣耀", "英雄联盟", "梦三国2", "300英雄", "坦克世界");
    /**
     * City read from preferences in readCityPrefs and handed to each page when it is built; later
     * preference changes reach the pages only on the next onRefresh.
     */
    private String cityName;
    private int cityId;

    /**
     * Stores the photo URL and title in the arguments bundle; onCreate reads back only the title.
     */
    public static CompetitionListFragment newInstance(String photoUrl, String titleText) {
        CompetitionListFragment fragment = new CompetitionListFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PHOTO_ID, photoUrl);
        bundle.putString(KEY_TITLE, titleText);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //对于bundle内容需要进行校验的判断
        if (getArguments() != null) {
            titleText = getArguments().getString(KEY_TITLE);
        }
    }


    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CompetitionFragment");
    }

    /**
     * Selects the page whose position matches the game's place in onRefresh: LOL 2,
     * DREAM_THREE_KINGDOMS 3, THREE_HUNDRED_HEROS 4, TANK_WORLD 5. Any other game, KING_OF_GLORY
     * included, leaves the current page unchanged. viewPager is assigned only in onRefresh, so
     * this must not run before it.
     */
    public void switchToGame(int gameId) {
        switch (Game.valueOf(gameId)) {
            case LOL:
                viewPager.setCurrentItem(2);
                break;
            case DREAM_THREE_KINGDOMS:
                viewPager.setCurrentItem(3);
                break;
            case THREE_HUNDRED_HEROS:
                viewPager.setCurrentItem(4);
                break;
            case TANK_WORLD:
                viewPager.setCurrentItem(5);
                break;
        }        
        
    }
    @Override
    public void onRefresh() {
        // Preferences are read first because every page captures cityId and cityName when it is
        // constructed.
        readCityPrefs();//读取城市偏好设置
        tabLayout = rootView.findViewById(R.id.tablayout_comp);
        viewPager = rootView.findViewById(R.id.competiton_inner_viewpager);

        //将tab标题和标题碎片绑定
        fragments = new ArrayList<BaseFragment>();
                
        int gameId;
        // Page order must match tabTitles, because TabPagerAdapter receives both lists side by
        // side. The all-games page gets -1 as its game id, and every page gets 10 as its last
        // argument.
        fragments.add(CompetitionListFragment2.newInstance(this,cityId, cityName, -1, 10));//全部
        gameId=Game.KING_OF_GLORY.getGameId();
        fragments.add(CompetitionListFragment2.newInstance(this,cityId, cityName, gameId, 10));
        gameId=Game.LOL.getGameId();
        fragments.add(CompetitionListFragment2.newInstance(this,cityId, cityName, gameId, 10));
        gameId=Game.DREAM_THREE_KINGDOMS.getGameId();
        fragments.add(CompetitionListFragment2.newInstance(this,cityId, cityName, gameId, 10));
        gameId=Game.THREE_HUNDRED_HEROS.getGameId();
        fragments.add(CompetitionListFragment2.newInstance(this,cityId, cityName, gameId, 10));
        gameId=Game.TANK_WORLD.getGameId();
        fragments.add(CompetitionListFragment2.newInstance(this,cityId, cityName, gameId, 10));

        //ViewPager适配器
        pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, tabTitles);

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs reuses their lists instead of rebuilding them.
        viewPager.setOffscreenPageLimit(3); //viewpager分页缓存为3
        tabLayout.setupWithViewPager(viewPager); //viewpager绑定tablayout和adapter
        viewPager.setCurrentItem(0); //默认切换到第一个tab界面
    }

    @Override
    protected void initViews(View view) {
        presenter = new CompetitionInitPresenter(this);
    }
    private void readCityPrefs() {
        cityId = PrefsUtils.getInt("cityId");
        cityName = PrefsUtils.getString("city");
    }

    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CompetitionFragment");
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Needs each tab to have a custom view. The selected tab gets the gold background, which
        // onTabUnselected clears again.
        showToast("赛事tab select："+tab.getPosition() + "--" + tab.getText().toString());
        tab.getCustomView().setBackgroundResource(R.drawable.task_swbean_gold_bg);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        tab.getCustomView().setBackground(null);
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
