/*
 * Lets the user pick a city from a sorted, sectioned list with a letter side bar, plus a header
 * row showing the GPS-located city. A picked name is looked up in the local city database. The
 * first match's city and province ids and tags are stored in preferences, push tags may be
 * updated, and the name is returned as the activity result before the screen closes.
 */
package com.sw.huomadianjing.module.competition.ui;

import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.sw.huomadianjing.R;
import com.sw.huomadianjing.annotation.ActivityFragmentInject;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.base.BaseActivity;
import com.sw.huomadianjing.greendao.City;
import com.sw.huomadianjing.greendao.CityDao;
import com.sw.huomadianjing.module.competition.widget.PinnedSectionListView;
import com.sw.huomadianjing.module.competition.widget.SideBar;
import com.sw.huomadianjing.module.competition.widget.SortAdapter;
import com.sw.huomadianjing.utils.CityDataManager;
import com.sw.huomadianjing.utils.PrefsUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import cn.qqtheme.framework.picker.a_2.b;

@ActivityFragmentInject(
        contentViewId = R.layout.activity_city_list,
        toolbarTitle = R.id.title,
        enableSlidr = true
)
public class CityListActivity extends BaseActivity implements AdapterView.OnItemClickListener {


    private View headerView;
    PinnedSectionListView cityListView;

    private TextView gpsCityText;
    private SideBar sideBar;
    private TextView dialogText;

    private ArrayList<b> cityList = null;
    SortAdapter cityAdapter;


    @Override
    protected void initViews() {
        titleView.setText("选择城市");

        // Added as a list header, so adapter position 0 is this header; onItemClick skips it.
        headerView = LayoutInflater.from(this).inflate(R.layout.city_list_header, null);
        gpsCityText = headerView.findViewById(R.id.tv_gps_city);

        cityListView = findViewById(R.id.lv_city);
        sideBar = findViewById(R.id.sidrbar);
        dialogText = findViewById(R.id.dialog);

        cityListView.setOnItemClickListener(this);
        cityListView.addHeaderView(headerView);


        // Shows "...(GPS)" until a located city name is known.
        gpsCityText.setText(TextUtils.isEmpty(AppHelper.getInstance().getLocationCity())
                ? "...(GPS)"
                : AppHelper.getInstance().getLocationCity() + "(GPS)");


        // Loads the list before the side bar is wired, because letter jumps work against the
        // loaded adapter.
        loadCities();

        setupSideBar();

        // A tap on the GPS city is handled by CityPickClickListener.
        gpsCityText.setOnClickListener(new CityPickClickListener(this));
    }


    private void setupSideBar() {
        //设置右侧触摸监听
        sideBar.setOnTouchingLetterChangedListener(new CityLetterListener(this));
    }


    private void loadCities() {
        cityList = CityDataManager.getInstance().getSortedCities();
        cityAdapter = new SortAdapter(this, cityList);
        cityListView.setAdapter(cityAdapter);

    }


    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 is the header, so only positions above 0 select a city.
        b item = (b) cityListView.getAdapter().getItem(position);
        if (position > 0) {
            selectCity(item);
        }
    }

    void selectCity(b city) {
        // Rejects a null item and any item whose d() equals its b().
        if (city == null || city.d().equals(city.b())) {
            showToast("无效的城市");
            return;
        }

        // A LIKE "%name%" query matches on a substring, and when several rows match, the first one
        // is used.
        List<City> matchCities = AppHelper.getInstance().getDaoSession()
                .getCityDao().queryBuilder()
                .where(CityDao.Properties.CITY_NAME.like("%" + city.d() + "%"))
                .build().list();

        if (matchCities != null && matchCities.size() > 0) {

            String cityTag = "city_" + matchCities.get(0).getCityId();
            String proTag = "pro_" + matchCities.get(0).getProvinceId();
            String oldProTag = PrefsUtils.getString("provinceTag");

            PrefsUtils.putString("cityTag", cityTag);
            PrefsUtils.putString("provinceTag", proTag);
            PrefsUtils.putInt("cityId", matchCities.get(0).getCityId());
            PrefsUtils.putString("city", matchCities.get(0).getCityName());

            int type;
            // Passes 1 to handlePushTags when no province tag was stored before, otherwise 4.
            if (TextUtils.isEmpty(oldProTag)) {
                type = 1;
            } else {
                type = 4;
            }

            // Push tags change only when "allowMatch" is on; it counts as true when unset.
            if (PrefsUtils.getBooleanDefaultTrue("allowMatch")) {
                AppHelper.getInstance().handlePushTags(type, proTag, cityTag, "switch_match");
            }

            Intent intent = new Intent();
            // 选中的城市
            intent.putExtra("CityName", city.d());
            // RESULT_OK is set only when a database match exists; the activity closes either way,
            // so an unmatched city returns with no result.
            setResult(RESULT_OK, intent);
        }

        finish();

    }


    /**
     * Starts page timing for analytics; onPause ends it, so the two must stay paired.
     */
    @Override
    public void onResume() {
        super.onResume();
        MobclickAgent.onPageStart("CityListActivity");
        MobclickAgent.onResume(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        MobclickAgent.onPageEnd("CityListActivity");
        MobclickAgent.onPause(this);
    }
}
