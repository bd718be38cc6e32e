/*
 * Builds and runs the home page: an auto-scrolling banner, a header view filled from presenter
 * results, and a title bar holding a city label and a sign-in label whose colours and icons follow
 * the scroll position. onViewCreated sets things up in a fixed order: it shows the spinner and
 * adds the banner, then initCity picks a city and writes its name, id and push tags to PrefsUtils,
 * and initPresenter reads those prefs back to build MainPagePresenter. The presenter reports back
 * through showLoading, hideLoading and onResult, and renderMainPage turns each result into the
 * header. The city picker and sign-in screens return through onActivityResult, which rebuilds the
 * presenter or refreshes the sign-in label.
 */
package com.sw.huomadianjing.module.competition.ui

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.support.v4.content.ContextCompat
import android.support.v4.widget.SwipeRefreshLayout
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.MainPageBean
import com.sw.huomadianjing.greendao.CityDao
import com.sw.huomadianjing.greendao.ProvinceDao
import com.sw.huomadianjing.module.MainActivity
import com.sw.huomadianjing.module.competition.presenter.MainPagePresenter
import com.sw.huomadianjing.module.competition.widget.AdBannerView
import com.sw.huomadianjing.module.competition.widget.MainPageView
import com.sw.huomadianjing.module.competition.widget.ObservableScrollView
import com.sw.huomadianjing.module.wo.ui.SignedActivity
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.DialogUtils2
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.SpHelper

/**
 * 首页
 */
@ActivityFragmentInject(
        contentViewId = R.layout.fragment_main)
/**
 * Three roles meet here: presenter results arrive through GenericResultView, scroll changes
 * through ObservableScrollView.ScrollViewListener (set in onViewCreated), and the fragment
 * registers itself with MainActivity as a MainFragListener.
 */
class CompetitionHomeFragment : BaseFragment<PresenterLifecycle>(), MainActivity.MainFragListener, ObservableScrollView.ScrollViewListener, GenericResultView<BaseResult> {

     /**
      * Every result is cast to MainPageBean, so any other BaseResult subtype delivered here raises
      * ClassCastException.
      */
     override fun onResult(t: BaseResult) = renderMainPage(t as MainPageBean)

    /**
     * requireView throws IllegalStateException if the view does not exist, so the presenter may
     * only toggle the spinner while the fragment's view is alive.
     */
    override fun showLoading() = requireView().findViewById<ProgressBar>(R.id.main_progress).setVisibility(View.VISIBLE)

    override fun hideLoading() = requireView().findViewById<ProgressBar>(R.id.main_progress).setVisibility(View.GONE)

    /**
     * The two request codes let onActivityResult tell a city picker result from a sign-in result.
     */
    private val REQUEST_CODE_CITY = 60
    private val REQUEST_CODE_SIGNED = 90
    private var cityName: String? = null
    private var pendingCityName: String? = null
    /**
     * Holds 0 until initCity runs; every fallback path in this class sets the pair 杭州 / 577
     * together.
     */
    private var cityId: Int = 0

    /**
     * Stays null until the first renderMainPage builds it.
     */
    private var headerView: MainPageView? = null
    private var bannerView: AdBannerView? = null

    /**
     * Mirrors the last visibility hint, so onResume re-queries only while this page is the one
     * shown.
     */
    var userVisible = false

    /**
     * Stops both the spinner and the pull-to-refresh indicator, then uses the child count of
     * headerContainer to decide whether the header exists. A count of zero builds and adds it; any
     * other count updates the existing one, so repeated refreshes never stack duplicate headers.
     */
    fun renderMainPage(page: MainPageBean) {
        hideLoading()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setRefreshing(false)

        if (requireView().findViewById<LinearLayout>(R.id.headerContainer).getChildCount() === 0) {
            headerView = MainPageView(activity as BaseActivity<PresenterLifecycle>, page.data.mTopLineList, page.data.mProductList, page.data.matchList)
            requireView().findViewById<LinearLayout>(R.id.headerContainer).addView(headerView)
        } else {
            headerView!!.updateData(page.data.mTopLineList, page.data.mProductList, page.data.matchList)
        }
    }

    override fun initViews(view: View?) {
        bannerView = AdBannerView(activity)
    }

    /**
     * Visibility hints can arrive before the view or banner exist, hence the null checks. The
     * banner scrolls only while visible, and a visible page with no logged-in user resets the
     * label to 签到.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        userVisible = isVisibleToUser
        if (isVisibleToUser && bannerView != null){
            bannerView!!.startAutoScroll()
        }
        if (!isVisibleToUser && bannerView != null){
            bannerView!!.stopAutoScroll()
        }

        if (isVisibleToUser && activity != null){
            val activity = activity as MainActivity
            if (!activity.checkLogin()) {
                // Checking view first avoids requireView throwing when the hint comes before
                // onCreateView.
                if (view?.findViewById<TextView>(R.id.tv_Signed) != null){
                    requireView().findViewById<TextView>(R.id.tv_Signed).setText("签到")
                }
            }
        }
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        showLoading()
        (requireView().findViewById<LinearLayout>(R.id.bannerContainer)).addView(bannerView)
        // initCity must come before initPresenter, because the presenter is built from the cityId
        // and city prefs that initCity writes.
        initCity()
        initPresenter()

        updateSignedState()
        requireView().findViewById<SwipeRefreshLayout>(R.id.refresh_layout).setOnRefreshListener(RefreshListener(this))
        val activity = activity as MainActivity
        // Registering with MainActivity, which accepts this fragment as a MainFragListener, is the
        // hook onMotionEvent's handling builds on.
        activity.registerMainFragListener(this)
        requireView().findViewById<ObservableScrollView>(R.id.observableScrollView).setScrollViewListener(this)

        // 加载图标
        cityArrowDown = ContextCompat.getDrawable(requireContext(), R.drawable.city_arrow_down)
        cityArrowDownBlack = ContextCompat.getDrawable(requireContext(), R.drawable.city_arrow_down_black)
        signIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ico_sign_main_page)
        signIconBlack = ContextCompat.getDrawable(requireContext(), R.drawable.ico_sign_main_page_black)
        // setCompoundDrawables draws with each drawable's current bounds, unlike the
        // WithIntrinsicBounds variant, so without these bounds the icons would have zero size.
        cityArrowDown!!.setBounds(0, 0, cityArrowDown!!.getMinimumWidth(), cityArrowDown!!.getMinimumHeight())
        cityArrowDownBlack!!.setBounds(0, 0, cityArrowDownBlack!!.getMinimumWidth(), cityArrowDownBlack!!.getMinimumHeight())
        signIcon!!.setBounds(0, 0, signIcon!!.getMinimumWidth(), signIcon!!.getMinimumHeight())
        signIconBlack!!.setBounds(0, 0, signIconBlack!!.getMinimumWidth(), signIconBlack!!.getMinimumHeight())
    }

    /**
     * 滚动监听
     */
    override fun onScrollChanged2(scrollView: ObservableScrollView?, x: Int, y: Int, oldX: Int, oldY: Int) {
        // Inside the banner's height the title fades to white with alpha = 255 * y / bannerHeight.
        // For example, a banner 400 px tall at y = 100 gives 63.75, truncated to 63, and y = 400
        // gives 255. A zero banner height makes this range empty, which also avoids a division by
        // zero. Past the banner nothing changes, so the last style applied stays.
        if (y > 0 && y <= bannerView!!.getHeight()) {
            val alpha = (255 * (y / bannerView!!.getHeight().toFloat()))
            requireView().findViewById<FrameLayout>(R.id.titleFL).setBackgroundColor(Color.argb(alpha.toInt(), 255, 255, 255))

            // Throughout the fade, text and icons use the dark variants so they stay readable on
            // the whitening bar.
            requireView().findViewById<TextView>(R.id.tv_city).setTextColor(darkTextColor)
            requireView().findViewById<TextView>(R.id.tv_Signed).setTextColor(darkTextColor)

            //设置向下箭头
            requireView().findViewById<TextView>(R.id.tv_city).setCompoundDrawables(null, null, cityArrowDownBlack, null)
            requireView().findViewById<TextView>(R.id.tv_city).setCompoundDrawablePadding(DensityUtils.dp2px(activity, 4.0f))

            requireView().findViewById<TextView>(R.id.tv_Signed).setCompoundDrawables(signIconBlack, null, null, null)
            requireView().findViewById<TextView>(R.id.tv_Signed).setCompoundDrawablePadding(DensityUtils.dp2px(activity, 4.0f))
        }
        // At the very top the bar is transparent again, with light text and the light icons.
        if (y <= 0) {
            requireView().findViewById<FrameLayout>(R.id.titleFL).setBackgroundColor(Color.TRANSPARENT)
            requireView().findViewById<TextView>(R.id.tv_city).setTextColor(lightTextColor)
            requireView().findViewById<TextView>(R.id.tv_Signed).setTextColor(lightTextColor)

            //设置向下箭头
            requireView().findViewById<TextView>(R.id.tv_city).setCompoundDrawables(null, null, cityArrowDown, null)
            requireView().findViewById<TextView>(R.id.tv_city).setCompoundDrawablePadding(DensityUtils.dp2px(activity, 4.0f))

            requireView().findViewById<TextView>(R.id.tv_Signed).setCompoundDrawables(signIcon, null, null, null)
            requireView().findViewById<TextView>(R.id.tv_Signed).setCompoundDrawablePadding(DensityUtils.dp2px(activity, 4.0f))
        }
    }

    /**
     * These are loaded in onViewCreated and stay null until then.
     */
    var cityArrowDown: Drawable? = null
    var cityArrowDownBlack: Drawable? = null
    var signIcon: Drawable? = null
    var signIconBlack: Drawable? = null

    /**
     * The city is chosen in this order: the located city with a trailing 市 removed, then the
     * "city" value from SpHelper, then 杭州 / 577. The chosen name is then matched with LIKE %name%
     * in the city table, and the first row's id wins. For example, "杭州市" becomes "杭州" and is
     * queried as "%杭州%". No match or any query exception resets to 杭州 / 577.
     */
    private fun initCity() {
        var locationCity = AppHelper.getInstance().locationCity
        val spCity = SpHelper(AppHelper.getContext()).getString("city")
        if (TextUtils.isEmpty(locationCity)) {
            cityName = spCity
            if (TextUtils.isEmpty(spCity)) {
                cityName = "杭州"
                cityId = 577
            }
        } else {
            if (locationCity!!.endsWith("市")) {//截去市字
                val end = locationCity.length - 1
                locationCity = locationCity.substring(0, end)
            }
            cityName = locationCity
        }

        //本地定位获取城市ID
        try {
            val cities = AppHelper.getInstance().daoSession.cityDao.queryBuilder().where(CityDao.Properties.CITY_NAME.like("%" + cityName + "%")).build().list()
            if (cities != null && cities.size > 0) {
                cityId = cities[0].cityId
            } else {
                cityName = "杭州"
                cityId = 577
            }
        } catch (e: Exception) {
            cityName = "杭州"
            cityId = 577
        }


        LogUtil.e("首页手机定位：" + cityName)
        LogUtil.e("首页手机定位：" + cityId)
        // These prefs are the handoff to initPresenter, and the city tag follows the pattern
        // "city_" + id, for example "city_577".
        PrefsUtils.putInt("cityId", cityId)


        PrefsUtils.putString("city", cityName)

        // 设置城市Tag
        PrefsUtils.putString("cityTag", "city_$cityId")
        // On tablets, names longer than four characters get 22sp on both labels; shorter ones get
        // 26sp.
        if (DensityUtils.isTablet(activity)) {
            if (cityName!!.length > 4) {
                requireView().findViewById<TextView>(R.id.tv_city).textSize = 22f
                requireView().findViewById<TextView>(R.id.tv_Signed).textSize = 22f
            } else {
                requireView().findViewById<TextView>(R.id.tv_city).textSize = 26f
                requireView().findViewById<TextView>(R.id.tv_Signed).textSize = 26f
            }
        }
        requireView().findViewById<TextView>(R.id.tv_city).setText(cityName)
        requireView().findViewById<TextView>(R.id.tv_city).setOnClickListener(this)
        requireView().findViewById<TextView>(R.id.tv_Signed).setOnClickListener(this)

        // 设置省份Tag
        val proName: String = if (TextUtils.isEmpty(AppHelper.getInstance().locationProvince)) {
            "浙江"
        } else {
            AppHelper.getInstance().locationProvince
        }

        // The province falls back to 浙江 when the location has none.
        updateProvinceTag(proName!!)

        // 手机定位和缓存城市不一致
        if (!TextUtils.isEmpty(locationCity) && locationCity != PrefsUtils.getString("city")) {
            showCitySwitchDialog()
        }
    }

    /**
     * Does nothing for an empty name or when no province row matches exactly. tagType is 1 while
     * no provinceTag is saved yet and 4 afterwards. The new tag is "pro_" plus the first row's
     * taskStatus. Push tags are sent only when "allowMatch" is true, which is also the default.
     */
    private fun updateProvinceTag(proName: String?) {
        if (!TextUtils.isEmpty(proName)) {
            //是否是第一次定位
            val tagType = if (TextUtils.isEmpty(PrefsUtils.getString("provinceTag"))) {
                1
            } else {
                4
            }
            val provinces = AppHelper.getInstance().daoSession.provinceDao.queryBuilder().where(ProvinceDao.Properties.PROVINCE_NAME.eq(proName)).build().list()
            if (provinces != null && provinces.size > 0) {
                val proId: String = "pro_" + provinces[0].taskStatus
                PrefsUtils.putString("provinceTag", proId)
                if (PrefsUtils.getBooleanDefaultTrue("allowMatch")) {
                    AppHelper.getInstance().handlePushTags(tagType, proId, PrefsUtils.getString("cityTag"), "switch_match")
                }
            }
        }
    }

    private fun showCitySwitchDialog() {
        // Shows AppHelper's raw locationCity, which may still carry the 市 suffix that initCity
        // trimmed.
        DialogUtils2.showTwoButtonDialog(activity, "蓝鲸提醒", "当前定位城市" + AppHelper.getInstance().locationCity + ",需要立即切换吗？", CityPickListener(this))
    }

    /**
     * A city tap re-queries the raw located city with LIKE, with no exception handling here, and
     * passes its name and id to CityListActivity. On no match the id becomes 577 and the field
     * this.cityName becomes 杭州, while the local cityName, which shadows the field, still goes out
     * as the "city" extra.
     */
    override fun onClick(v: View) {
        when (v.getId()) {
            R.id.tv_city -> {
                val intent = Intent(activity, CityListActivity::class.java)
                val cityName = AppHelper.getInstance().locationCity
                //本地定位获取城市ID
                val cityId: Int
                val cities = AppHelper.getInstance().daoSession.cityDao.queryBuilder().where(CityDao.Properties.CITY_NAME.like("%" + cityName + "%")).build().list()
                if (cities != null && cities.size > 0) {
                    cityId = cities[0].cityId
                } else {
                    this.cityName = "杭州"
                    cityId = 577
                }
                intent.putExtra("city", cityName)
                intent.putExtra("cityId", cityId)
                startActivityForResult(intent, REQUEST_CODE_CITY)
            }
            R.id.tv_Signed -> // 用户签到
                startActivityForResult(Intent(activity, SignedActivity::class.java), REQUEST_CODE_SIGNED)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The label takes the returned "CityName". initPresenter then reads cityId and city from
        // PrefsUtils rather than from this intent, so the presenter uses whatever values are
        // stored there.
        if (requestCode === REQUEST_CODE_CITY && resultCode === Activity.RESULT_OK) {
            if (data != null) {
                val cityName = data.getStringExtra("CityName")
                if (DensityUtils.isTablet(activity)) {
                    if (cityName.length > 4) {
                        requireView().findViewById<TextView>(R.id.tv_city).textSize = 22f
                    } else {
                        requireView().findViewById<TextView>(R.id.tv_city).textSize = 26f
                    }
                }
                requireView().findViewById<TextView>(R.id.tv_city).setText(cityName)
            }
            initPresenter()
        }
        // A successful sign-in re-reads lastSignedTime to switch the label.
        if (requestCode === REQUEST_CODE_SIGNED && resultCode === Activity.RESULT_OK) {
            updateSignedState()
        }
    }

    /**
     * 更新签到状态
     */
    private fun updateSignedState() {
        // Only a logged-in user's label changes: it shows 已签 when lastSignedTime is positive and
        // falls on the same day as now, otherwise 签到. A logged-out user's label is reset in
        // setUserVisibleHint instead.
        val activity = activity as MainActivity
        if (activity.checkLogin()) {
            if (PrefsUtils.getLong("lastSignedTime") > 0 && DateUtils.isSameDay(System.currentTimeMillis(), PrefsUtils.getLong("lastSignedTime"))) {
                requireView().findViewById<TextView>(R.id.tv_Signed).setText("已签")
            } else {
                requireView().findViewById<TextView>(R.id.tv_Signed).setText("签到")
            }
        }
    }

    var lightTextColor = Color.parseColor("#FFFFFFFF")
    var darkTextColor = Color.parseColor("#FF000000")

    /**
     * Each call replaces the presenter. userId stays 0 when no "userId" pref is saved, and a
     * non-numeric value makes parseInt throw NumberFormatException.
     */
    fun initPresenter() {
        cityId = PrefsUtils.getInt("cityId")
        cityName = PrefsUtils.getString("city")
        var userId = 0
        val userIdString = PrefsUtils.getString("userId")
        if (!TextUtils.isEmpty(userIdString)) {
            userId = Integer.parseInt(userIdString)
        }
        presenter = MainPagePresenter(this, cityId, cityName!!, userId)
    }

    /**
     * Only drag moves are handled. The bar turns white with black text once scrollY reaches the
     * banner's bottom edge (top + measured height), for example 400 for a banner at top 0 that is
     * 400 tall. It turns transparent with white text at scrollY 0 or less. In between nothing
     * changes here, leaving the fade from onScrollChanged2.
     */
    override fun onMotionEvent(event: MotionEvent) {
        when (event.action) {
            MotionEvent.ACTION_MOVE -> {
                // The value is the scroll view's current scroll position.
                // It is compared with the banner's bottom edge to pick white or transparent
                // styling.
                val scrollPosition = requireView().findViewById<ObservableScrollView>(R.id.observableScrollView).scrollY.toFloat()
                LogUtil.e("scrollY----" + scrollPosition)
                LogUtil.e("scrollY-height----" + (bannerView!!.getTop() + bannerView!!.getMeasuredHeight()))
                if (scrollPosition >= bannerView!!.getTop() + bannerView!!.getMeasuredHeight()) {
                    requireView().findViewById<FrameLayout>(R.id.titleFL).setBackgroundColor(requireActivity().getColor(android.R.color.white))
                    requireView().findViewById<TextView>(R.id.tv_city).setTextColor(requireActivity().getColor(R.color.black))
                    requireView().findViewById<TextView>(R.id.tv_Signed).setTextColor(requireActivity().getColor(R.color.black))
                } else if (scrollPosition <= 0) {
                    requireView().findViewById<FrameLayout>(R.id.titleFL).setBackgroundColor(requireActivity().getColor(android.R.color.transparent))
                    requireView().findViewById<TextView>(R.id.tv_city).setTextColor(requireActivity().getColor(R.color.white))
                    requireView().findViewById<TextView>(R.id.tv_Signed).setTextColor(requireActivity().getColor(R.color.white))
                }
            }
            else -> {
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // alreadyApplied is not cleared here, so every resume while it stays true and the page is
        // visible builds a new presenter.
        if (CompetitionDetailActivity.alreadyApplied && userVisible) {
            initPresenter()
        }
    }
}
