/*
 * Downloads the province and city lists through CityPickLoader, started from the constructor with
 * this presenter as the callback. On success, showData stores each province as a UserTask row
 * through the province DAO: value goes into taskStatus and text into taskName. It then stores each
 * of the province's cities through the city DAO, tagged with the province value. Request failures
 * are only logged.
 */
package com.sw.huomadianjing.module.competition.presenter;

import com.sw.huomadianjing.app.AppHelper;
import com.sw.huomadianjing.base.BasePresenter;
import com.sw.huomadianjing.base.ViewCallback;
import com.sw.huomadianjing.bean.CityPick;
import com.sw.huomadianjing.greendao.City;
import com.sw.huomadianjing.greendao.UserTask;
import com.sw.huomadianjing.module.competition.request.CityPickRequest;
import com.sw.huomadianjing.module.competition.request.CityPickLoader;
import com.sw.huomadianjing.utils.CityDataManager;
import com.sw.huomadianjing.utils.LogUtils;

import java.util.List;

/**
 * Downloads the province and city list, writes it to the province and city tables, then reloads
 * CityDataManager.
 */
public class CityPickPresenter extends BasePresenter<ViewCallback,List<CityPick.ProvinceEntity>> {
    private CityPickRequest model;

    public CityPickPresenter(ViewCallback view) {
        super(view);
        model = new CityPickLoader();
        model.load(this);
    }

    @Override
    public void showError(String error) {
        // A failed request is written to the log and goes no further: no view method is called, so
        // the view gets no error signal.
        LogUtils.e("","服务器请求城市数据失败："+error);
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void showData(List<CityPick.ProvinceEntity> provinceEntities) {
        try {
            // An empty list writes nothing and skips the reload, so CityDataManager keeps what it
            // already held. A null list throws here, and the catch below handles it.
            if (!provinceEntities.isEmpty()){
                for (int i = 0; i < provinceEntities.size(); i++) {
                    UserTask userTask = new UserTask();
                    userTask.setTaskStatus(provinceEntities.get(i).value);
                    userTask.setTaskName(provinceEntities.get(i).text);
                    // insertOrReplace replaces a row whose key already exists, so downloading
                    // again overwrites rows rather than adding duplicates.
                    AppHelper.getInstance().getDaoSession().getProvinceDao().insertOrReplace(userTask);
                    // A province with a null or empty citys list is still stored; only its city
                    // loop is skipped.
                    if (provinceEntities.get(i).citys != null && !provinceEntities.get(i).citys.isEmpty()) {
                        for (int j = 0; j < provinceEntities.get(i).citys.size(); j++) {
                            City city = new City();
                            city.setCityId(provinceEntities.get(i).citys.get(j).value);
                            city.setCityName(provinceEntities.get(i).citys.get(j).text);
                            // The province's value becomes the city's provinceId, which is the
                            // only link between the two tables.
                            city.setProvinceId(provinceEntities.get(i).value);
                            AppHelper.getInstance().getDaoSession().getCityDao().insertOrReplace(city);
                        }
                    }
                }
                // Runs only after every row is written, so the reload sees the full set. If an
                // insert throws, this reload is skipped.
                CityDataManager.getInstance().loadCityData();
            }
        } catch (Exception e) {
            // Any failure is logged and swallowed. Rows inserted before the failure stay in the
            // tables.
            e.printStackTrace();
            LogUtils.e("","城市数据写入失败："+e);
        }
    }
}
