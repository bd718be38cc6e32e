package com.sw.huomadianjing.module.competition.ui

import android.widget.TextView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.greendao.CityDao
import com.sw.huomadianjing.utils.DialogUtils2
import com.sw.huomadianjing.utils.PrefsUtils

/**
 * "Switch to the located city?" on the main page: confirming stores the located city and its id
 * and reloads the page; the other buttons keep the current city.
 */
internal class CityPickListener(private val fragment: CompetitionHomeFragment) : DialogUtils2.DialogCallback {
    override fun onSure() {
        val cityName = AppHelper.getInstance().locationCity.removeSuffix("市")
        val cities = AppHelper.getInstance().daoSession.cityDao.queryBuilder().where(CityDao.Properties.CITY_NAME.like("%$cityName%")).build().list()
        if (cities != null && cities.size > 0) {
            PrefsUtils.putInt("cityId", cities[0].cityId)
            PrefsUtils.putString("cityTag", "city_" + cities[0].cityId)
        }
        PrefsUtils.putString("city", cityName)
        fragment.requireView().findViewById<TextView>(R.id.tv_city).text = cityName
        fragment.initPresenter()
    }

    override fun onCancel() {
    }

    override fun onClose() {
    }
}
