/*
 * Loads provinces and their cities from the greenDAO session into picker items, then builds one
 * list of all those cities plus 22 letter headers, ordered by PinyinComparator. A caller runs
 * loadCityData on the single instance and then reads the results through the getters; every list
 * stays null until a load fills it. allCities and sortedCities are cleared rather than replaced on
 * a reload, so entries are not duplicated. loadCityData returns false only when there was at least
 * one province, every province produced cities and no exception occurred; every other outcome
 * returns true.
 */
package com.sw.huomadianjing.utils;

import com.facebook.stetho.common.LogUtil;
import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.greendao.City;
import com.sw.huomadianjing.greendao.CityDao;
import com.sw.huomadianjing.greendao.UserTask;
import com.github.stuxuhai.jpinyin.PinyinHelper;
import com.github.stuxuhai.jpinyin.PinyinException;
import com.github.stuxuhai.jpinyin.PinyinFormat;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import cn.qqtheme.framework.picker.a_2.b;
import cn.qqtheme.framework.picker.a_2.e;

public class CityDataManager {

    private static CityDataManager instance = null;

    /**
     * One e per province row, each given that province's city list; replaced with a fresh list on
     * every load that finds provinces.
     */
    private ArrayList<e> provinces = null;
    /**
     * Reassigned for each province in the loop, so after a load it holds only the last province's
     * cities.
     */
    private ArrayList<b> cities = null;
    /**
     * Every city of every province, in load order; this is the input that buildSortedCityList
     * prefixes and sorts.
     */
    private ArrayList<b> allCities = null;
    /**
     * Cities from allCities with their letter tag set, plus the index headers, sorted by
     * PinyinComparator.
     */
    private ArrayList<b> sortedCities = null;
    /**
     * Rebuilt on each sort: one item per letter from A to Z except I, O, U and V.
     */
    private ArrayList<b> indexHeaders = null;

    private SortHelper dataSource;
    private PinyinComparator pinyinComparator;

    private CityDataManager() {}

    public static CityDataManager getInstance() {
        if (instance == null) {
            instance = new CityDataManager();
        }
        return instance;
    }

    public synchronized boolean loadCityData() {
        try {
            // Province rows come from getProvinceDao as UserTask records; getTaskStatus serves as
            // the province id in the city query below, and getTaskName serves as its name.
            List<UserTask> provinceList = AppHelper.getInstance().getDaoSession().getProvinceDao().queryBuilder().build()
                    .list();
            if (!provinceList.isEmpty()) {
                provinces = new ArrayList<>();
                if (allCities != null) { // 防止数据多次加载时重复
                    allCities.clear();
                } else {
                    allCities = new ArrayList<>();
                }

                for (UserTask province : provinceList) {
                    List<City> cityList = AppHelper.getInstance().getDaoSession().getCityDao().queryBuilder()
                            .where(CityDao.Properties.PROVINCE_ID.eq(province.getTaskStatus()))
                            .build()
                            .list();

                    // A province with no cities ends the load at once with true: provinces and
                    // allCities keep only the provinces handled so far, and the sorted list is not
                    // rebuilt.
                    if (cityList.isEmpty()) {
                        return true;
                    } else {
                        cities = new ArrayList<>();
                        for (City city : cityList) {
                            // Each City becomes a b item: its name goes to c(...) and its numeric
                            // id, as text, goes to b(...).
                            b cityItem = new b();
                            cityItem.c(city.getCityName());
                            cityItem.b(String.valueOf(city.getCityId()));
                            cities.add(cityItem);
                        }

                        e provinceItem = new e();
                        provinceItem.b(String.valueOf(province.getTaskStatus()));
                        provinceItem.c(province.getTaskName());
                        provinceItem.a(cities);
                        provinces.add(provinceItem);

                        allCities.addAll(cities);
                    }
                }

                // Sorting runs only when at least one city was read; pinyinComparator stays null
                // until this point.
                if (allCities != null && allCities.size() > 0) { // 只在有数据的时候处理
                    dataSource = SortHelper.getInstance();
                    pinyinComparator = new PinyinComparator();
                    buildSortedCityList();
                }
            } else {
                return true;
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception, including one thrown while building the sorted list, is printed and
            // reported as true.
            return true;
        }
    }

    private List<b> buildSortedCityList() {
        // ListView见顶的header
        indexHeaders = new ArrayList<b>();
        // 排序后的城市列表
        if (sortedCities != null) { // 防止数据多次加载时重复
            sortedCities.clear();
        } else {
            sortedCities = new ArrayList<b>();
        }
        for (int i = 0; i < allCities.size(); i++) {
            b cityItem = allCities.get(i);
            String pinyin = null;
            try {
                // Tone-free pinyin with no separator, so a name such as 北京 becomes beijing and its
                // uppercased first letter B is stored via a(...); a name whose pinyin does not
                // start with a Latin letter is tagged #.
                pinyin = PinyinHelper.convertToPinyinString(cityItem.d(), "", PinyinFormat.WITHOUT_TONE);
            } catch (PinyinException e) {
                e.printStackTrace();
            }
            String firstLetter = pinyin.substring(0, 1).toUpperCase();
            if (firstLetter.matches("[A-Z]")) {
                cityItem.a(firstLetter.toUpperCase());
            } else {
                cityItem.a("#");
            }

            sortedCities.add(cityItem);
        }

        // Counts 0 to 25 as letter offsets; offsets 8, 14, 20 and 21 (I, O, U, V) only log a
        // message, which leaves 22 headers.
        for (char i = 0; i < 26; i++) {
            if (i != ('I' - 'A') && i != ('O' - 'A') && i != ('U' - 'A') && i != ('V' - 'A')) {
                b cityItem = new b();
                // Header items get a(1), and their letter goes to both c(...) and a(...).
                cityItem.a(1);
                cityItem.c(String.valueOf((char) (i + 'A')));
                cityItem.a(String.valueOf((char) (i + 'A')));
                indexHeaders.add(cityItem);
            } else {
                LogUtil.e("current char has no city ===" + String.valueOf((char) (i + 'A')));
            }
        }

        // 合并就得到最终的列表
        sortedCities.addAll(0, indexHeaders);
        // 使用Collections的sort方法，需要一个排序器
        Collections.sort(sortedCities, pinyinComparator);
        return sortedCities;
    }

    public ArrayList<e> getProvinces() {
        return provinces;
    }

    public void setProvinces(ArrayList<e> provinces) {
        this.provinces = provinces;
    }

    public ArrayList<b> getCities() {
        return cities;
    }

    public void setCities(ArrayList<b> cities) {
        this.cities = cities;
    }

    public ArrayList<b> getAllCities() {
        return allCities;
    }

    public void setAllCities(ArrayList<b> allCities) {
        this.allCities = allCities;
    }

    public ArrayList<b> getSortedCities() {
        return sortedCities;
    }

    public void setSortedCities(ArrayList<b> sortedCities) {
        this.sortedCities = sortedCities;
    }
}
