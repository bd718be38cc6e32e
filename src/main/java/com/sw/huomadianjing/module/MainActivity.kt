/*
 * Hosts the main tab screen: a pager of fragments chosen by the page strategy, plus bottom radio
 * buttons that switch pages. initViews wires the click listeners, copies the strategy's tab
 * positions into the shared companion fields, and starts the launch-time checks. These checks
 * cover upgrades, the news badge, permissions and the user profile. An upgrade prompt may lead to
 * startDownloadApp, which registers two broadcast receivers that drive a progress dialog while a
 * service downloads the package; onDestroy unregisters them. onResume replays a pending jump to
 * the price page and may submit a task reward, whose outcome onResult reports as a toast and a
 * stored counter.
 */
package com.sw.huomadianjing.module

import android.Manifest
import android.app.AlertDialog
import android.app.Dialog
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.RelativeLayout
import android.widget.TextView

import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.module.MainPageStrategy.MainPageStrategyContext
import com.sw.huomadianjing.module.MainPageStrategy.PageStrategy
import com.sw.huomadianjing.module.MainPageStrategy.ThreeBtnStrategy
import com.sw.huomadianjing.module.competition.presenter.CityPickPresenter
import com.sw.huomadianjing.module.competition.ui.CompetitionHomeFragment
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.feed.presenter.TaskPresenter
import com.sw.huomadianjing.module.news.NewsTabFragment
import com.sw.huomadianjing.module.wo.presenter.UserInfoPresenter
import com.sw.huomadianjing.module.wo.ui.UserinfoActivity
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.network.BroadcastReceiver.NetworkStateReceiver
import com.sw.huomadianjing.network.Enum.FragmentType
import com.sw.huomadianjing.utils.AppNameUtils
import com.sw.huomadianjing.utils.CityDataManager
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.DeviceUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.AppConstants
import com.sw.huomadianjing.utils.permission.PermissionFail
import com.sw.huomadianjing.utils.permission.PermissionRequester
import com.sw.huomadianjing.utils.permission.PermissionSuccess
import com.sw.huomadianjing.widget.NoScrollViewPager
import com.umeng.analytics.MobclickAgent

/**
 * 主界面
 */
@ActivityFragmentInject(contentViewId = R.layout.activity_main, hasNavigationView = false)
class MainActivity : BaseActivity<PresenterLifecycle>(), GenericResultView<BaseResult> {

    /**
     * Static state shared by every MainActivity instance; it outlives any single activity, so
     * values set by one instance are seen by the next.
     */
    companion object {
        private var priceJumpPending = false
        private var instance: MainActivity? = null
        /**
         * Default page indexes for the five tabs; initViews overwrites all five from the page
         * strategy before any click can read them.
         */
        private var tabPosition0 = 0
        private var tabPosition1 = 1
        private var tabPosition2 = 2
        private var tabPosition3 = 3
        private var tabPosition4 = 4
        /**
         * Used as the pager's offscreen page limit, so up to this many neighbouring pages stay
         * alive instead of being rebuilt on each switch.
         */
        private var tabCount = 5
        /**
         * Intent actions that the download receivers listen on; whatever broadcasts progress or
         * failure must use these same strings.
         */
        private var downloadPercentAction = "download_percent_broadcast"
        private var downloadFailAction = "download_fail_broadcast"

        private fun getTabCount() = MainActivity.tabCount

        fun getDownloadPercentAction() = MainActivity.downloadPercentAction

        fun getDownloadFailAction() = MainActivity.downloadFailAction

        private fun getTabPosition0() = MainActivity.tabPosition0
        private fun setTabPosition0(value: Int) {
            tabPosition0 = value
        }

        fun getTabPosition1() = MainActivity.tabPosition1
        fun setTabPosition1(value: Int) {
            tabPosition1 = value
        }

        private fun getTabPosition2() = MainActivity.tabPosition2
        private fun setTabPosition2(value: Int) {
            tabPosition2 = value
        }

        private fun getTabPosition3() = MainActivity.tabPosition3
        private fun setTabPosition3(value: Int) {
            tabPosition3 = value
        }

        private fun getTabPosition4() = MainActivity.tabPosition4
        private fun setTabPosition4(value: Int) {
            tabPosition4 = value
        }

        /**
         * Set from outside this activity; onResume only acts on it when the current intent's type
         * is PRICE, and openPriceUserinfo clears it.
         */
        fun isPriceJumpPending() = MainActivity.priceJumpPending
        fun setPriceJumpPending(value: Boolean) {
            priceJumpPending = value
        }

        /**
         * Holds the live activity so other components can reach it; onDestroy resets it only if it
         * still points to the instance being destroyed.
         */
        fun getInstance() = MainActivity.instance
        fun setInstance(instance: MainActivity?) {
            MainActivity.instance = instance
        }

        /**
         * Lets callers holding an instance trigger the private download flow.
         */
        fun startDownloadFor(mainActivity: MainActivity, needLogout: Boolean) {
            mainActivity.startDownloadApp(needLogout)
        }
    }

    /**
     * Unregistered in onDestroy when non-null.
     */
    var networkReceiver: NetworkStateReceiver? = null
    /**
     * 下载进度广播
     */
    var downloadPercentReceiver: BroadcastReceiver? = null
    /**
     * 下载异常广播
     */
    var downloadFailReceiver: BroadcastReceiver? = null

    /**
     * 更新对话框
     */
    var upgradeDialog: Dialog? = null
    /**
     * 进度百分比文字
     */
    var percentText: TextView? = null
    /**
     * 进度大小文字
     */
    var progressValueText: TextView? = null

    /**
     * 进度条
     */
    var progressBar: ProgressBar? = null

    var voidSlot: Void? = null
    /**
     * Assigned in initViews; reading it before initViews runs throws because it is lateinit.
     */
    lateinit private var pagerAdapter: TabPagerAdapter
    /**
     * Becomes true only when the intent's appNewVersion is exactly "1.1.0"; it is then forwarded
     * to the update service as an extra.
     */
    private var needLogout = false
    private var pageStrategy: PageStrategy? = null
    private var newsFragment: NewsTabFragment? = null
    /**
     * Only one listener is kept: registering replaces the previous one, and unregistering clears
     * it whatever argument is passed.
     */
    var mainFragListener: MainFragListener? = null
    var fragments: ArrayList<BaseFragment<PresenterLifecycle>>? = ArrayList()

    /**
     * Steps run in order: the strategy must be resolved and the tab positions copied before the
     * adapter, the pager and the news fragment lookup use them.
     */
    override fun initViews() {
        setInstance(this)
        findViewById<RadioButton>(R.id.rb_competition).setOnClickListener(this)
        findViewById<RadioButton>(R.id.rb_exchange).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_news).setOnClickListener(this)
        findViewById<RelativeLayout>(R.id.rl_mine).setOnClickListener(this)

        findViewById<RadioButton>(R.id.rb_news).setOnClickListener(this)
        findViewById<RadioButton>(R.id.rb_mine).setOnClickListener(this)
        findViewById<RadioButton>(R.id.rb_live).setOnClickListener(this)
        findViewById<RadioButton>(R.id.rb_betting).setOnClickListener(this)

        fragments!!.clear()
        // Falls back to the three-button layout when no strategy is resolved.
        pageStrategy = MainPageStrategyContext.instance.resolveStrategy() ?: ThreeBtnStrategy()
        fragments = pageStrategy!!.fragments
        var tabTitle = pageStrategy!!.title

        // Each id in itemUI is a radio button hidden with GONE, so it also gives up its space in
        // the bar.
        if (pageStrategy!!.itemUI.isNotEmpty()) {
            pageStrategy!!.itemUI.forEach {
                findViewById<RadioButton>(it).visibility = View.GONE
            }
        }

        // The strategy's position list must hold at least five entries, or indexing throws.
        setTabPosition0(pageStrategy!!.position[0])
        setTabPosition1(pageStrategy!!.position[1])
        setTabPosition2(pageStrategy!!.position[2])
        setTabPosition3(pageStrategy!!.position[3])
        setTabPosition4(pageStrategy!!.position[4])
        // The fragment at position 1 must be a NewsTabFragment; any other type makes this cast
        // throw.
        newsFragment = fragments!![getTabPosition1()] as NewsTabFragment

        pagerAdapter = TabPagerAdapter(supportFragmentManager, fragments, tabTitle)

        findViewById<NoScrollViewPager>(R.id.activity_main_viewpager).adapter = pagerAdapter
        // With the limit set to the tab count, every page stays in memory after its first
        // creation.
        findViewById<NoScrollViewPager>(R.id.activity_main_viewpager).offscreenPageLimit = getTabCount()
        findViewById<NoScrollViewPager>(R.id.activity_main_viewpager).currentItem = getTabPosition0()

        // Records the launch time as a formatted string in the shared constants.
        com.sw.huomadianjing.app.AppConstants.lastRefreshTime = DateUtils.formatDateTime(System.currentTimeMillis())
        checkUpgrade()
        checkNewsBadge()
        AppHelper.getInstance().initPush()
        requestPermissionsAndCheckUpgrade()
        requestUserInfo()
    }


    /**
     * Skips the request when no userId is stored; a stored value that is not a whole number makes
     * toInt throw.
     */
    private fun requestUserInfo() {
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            val userId = PrefsUtils.getString("userId").toInt()
            UserInfoPresenter(this, userId)
        }
    }


    /**
     * Shows the news red dot when the launching intent carries hasNewNews = true; a missing extra
     * hides it.
     */
    private fun checkNewsBadge() {
        val intent = intent
        val hasNewNews = intent.getBooleanExtra("hasNewNews", false)
        setNewsRedDot(hasNewNews)
    }

    /**
     * Compares the version offered in the intent with the installed one and shows a non-cancelable
     * dialog only when the offered version is higher. A forced upgrade offers exit or upgrade and
     * stores updateTime = 1; an optional one stores the current time and offers cancel or upgrade.
     */
    private fun checkUpgrade() {
        val intent = intent
        val needUpgrade = intent.getBooleanExtra("needUpgrade", false)
        val content = intent.getStringExtra("content")
        val appNewVersion = intent.getStringExtra("appNewVersion");
        //检查是否升级到1.1.0
        needLogout = "1.1.0" == appNewVersion
        // A null or empty appNewVersion skips the whole prompt.
        if (!TextUtils.isEmpty(appNewVersion)) {
            val oldVersion = DeviceUtils.getAppVersionName().toString()
            val newer = isVersionOlder(oldVersion, appNewVersion)
            if (newer) {
                val builder = AlertDialog.Builder(this)
                builder.setMessage(content)
                        .setTitle("升级提示")
                        .setCancelable(false)
                if (needUpgrade) {
                    PrefsUtils.putLong("updateTime", 1)
                    builder.setNegativeButton("退出", FinishClickListener(this))
                            .setPositiveButton("升级", ConfirmClickListener(this))
                } else {
                    PrefsUtils.putLong("updateTime", System.currentTimeMillis())
                    builder.setNegativeButton("取消", NoOpClickListener)
                            .setPositiveButton("升级", CancelClickListener(this))
                }
                val dialog = builder.create()
                dialog.show()
            }
        }
    }

    /**
     * Returns true when next is a higher version than current, comparing dot-separated parts
     * numerically. Missing or non-numeric parts count as 0. Examples: "1.2" vs "1.10" gives 2 <
     * 10, so true; "1.0" vs "1.0.0" compares equal throughout, so false.
     */
    private fun isVersionOlder(current: String, next: String): Boolean {
        val oldParts = current.split(".")
        val newParts = next.split(".")
        for (i in 0 until maxOf(oldParts.size, newParts.size)) {
            val oldVersion: Int = oldParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            val newVersion: Int = newParts.getOrNull(i)?.trim()?.toIntOrNull() ?: 0
            // The first differing part decides the result; later parts are not examined.
            if (newVersion != oldVersion) return newVersion > oldVersion
        }
        return false
    }

    /**
     * Clears need_clear_upgrade, which later lets requestPermissionsAndCheckUpgrade run the
     * upgrade reward check. When needLogout is true, it also shows a blocking progress dialog fed
     * by two receivers. The service is started in both cases.
     */
    private fun startDownloadApp(needLogout: Boolean) {
        PrefsUtils.putBoolean("need_clear_upgrade",false);
        if (needLogout) {
            // Hides the progress dialog when a failure broadcast arrives, if the dialog is still
            // showing.
            downloadFailReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    if (upgradeDialog != null && upgradeDialog!!.isShowing) {
                        upgradeDialog!!.dismiss()
                    }
                }
            }
            registerReceiver(downloadFailReceiver, IntentFilter(getDownloadFailAction()))

            val downloadPercentFilter = IntentFilter(getDownloadPercentAction())
            // Progress arrives as a double and is truncated: 99.7 becomes 99, so the dialog is
            // dismissed only when exactly 100 is reported. Below that, the text, size and bar are
            // updated.
            downloadPercentReceiver = object : BroadcastReceiver() {
                override fun onReceive(context: Context, intent: Intent) {
                    val progressPercent = intent.getDoubleExtra("percent", 0.0).toInt()
                    if (100 == progressPercent) {
                        if (upgradeDialog != null) {
                            upgradeDialog!!.dismiss()
                        }
                    } else {
                        // These views are assigned later in this same method on the main thread;
                        // receivers registered without a handler run on the main thread, so the
                        // views are set before the first delivery.
                        percentText!!.text = "" + progressPercent + "%"
                        progressValueText!!.text = intent.getStringExtra("size")
                        progressBar!!.progress = progressPercent
                    }
                }
            }
            registerReceiver(downloadPercentReceiver, downloadPercentFilter)
            // The dialog cannot be cancelled by back press; only the cancel area's listener or a
            // broadcast closes it.
            upgradeDialog = Dialog(this)
            val upgradeView = LayoutInflater.from(this).inflate(R.layout.layout_app_upgrade, null)
            percentText = upgradeView.findViewById<View>(R.id.tv_percent) as TextView
            progressValueText = upgradeView.findViewById<View>(R.id.tv_progress_value) as TextView
            progressBar = upgradeView.findViewById<View>(R.id.pb_progress) as ProgressBar
            (upgradeView.findViewById<View>(R.id.rl_cancel) as RelativeLayout).setOnClickListener(DismissAndFinishListener(this))
            upgradeDialog!!.setContentView(upgradeView)
            upgradeDialog!!.setCancelable(false)
            upgradeDialog!!.setTitle("下载中")
            upgradeDialog!!.show()
        }
        // The need_logout extra comes from the needLogout field set in checkUpgrade, not from this
        // method's parameter.
        val intent = Intent(this, UpdateService::class.java)
        intent.putExtra("Key_App_Name", AppNameUtils.getAppName(this))
        intent.putExtra("Key_Down_Url", "https://download.example/labs/soft/app.apk")
        intent.putExtra("need_logout", this.needLogout)
        startService(intent)
    }


    /**
     * Routes bottom-bar clicks. Taps on the news and mine containers are forwarded to their radio
     * buttons, so both entry points share one path. The exchange and live buttons both open the
     * page at tabPosition2.
     */
    override fun onClick(view: View) {
        when (view.id) {
            R.id.rb_competition -> switchTab(MainActivity.getTabPosition0(), view.id)
            R.id.rl_news -> findViewById<RadioButton>(R.id.rb_news).performClick()
            // Opening news clears its red dot and selects the first inner news tab.
            R.id.rb_news -> {
                setNewsRedDot(false)
                showNewsTab(0)
            }
            R.id.rb_exchange -> switchTab(MainActivity.getTabPosition2(), view.id)
            R.id.rb_live -> switchTab(MainActivity.getTabPosition2(), view.id)
            R.id.rb_betting -> switchTab(MainActivity.getTabPosition3(), view.id)
            R.id.rl_mine -> {
                val mineRb = findViewById<RadioButton>(R.id.rb_mine)
                mineRb.performClick()
            }
            R.id.rb_mine -> switchTab(MainActivity.getTabPosition4(), view.id)
            else -> LogUtil.e("unbind click event:" + view.id)
        }
    }

    /**
     * Moves the pager without animation and checks the matching radio button; a negative position
     * is ignored, leaving both unchanged.
     */
    fun switchTab(tab: Int, resource: Int) {
        if (tab >= 0) {
            findViewById<NoScrollViewPager>(R.id.activity_main_viewpager).setCurrentItem(tab, false)
            findViewById<RadioGroup>(R.id.rg_main).check(resource)
        }
    }

    /**
     * Always opens the news page, then asks the news fragment to select its inner tab index.
     */
    fun showNewsTab(tab: Int) {
        findViewById<NoScrollViewPager>(R.id.activity_main_viewpager).setCurrentItem(getTabPosition1(), false)
        findViewById<RadioGroup>(R.id.rg_main).check(R.id.rb_news)
        if (newsFragment != null) {
            newsFragment!!.selectTab(tab)
        }
    }

    fun showExchangeTab() {
        findViewById<NoScrollViewPager>(R.id.activity_main_viewpager).setCurrentItem(MainActivity.getTabPosition2(), false)
        findViewById<RadioGroup>(R.id.rg_main).check(R.id.rb_exchange)
    }

    /**
     * If a price jump is pending and the intent's type is PRICE, opens the price page when logged
     * in; otherwise it starts login. Because the flag is cleared only after the page opens, the
     * next onResume retries the jump.
     */
    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("MainActivity")
        MobclickAgent.onResume(this)

        val intent = intent
        if (isPriceJumpPending()) {
            if (intent.getSerializableExtra("type") == FragmentType.PRICE) {
                if (checkLogin()) {
                    openPriceUserinfo()
                } else {
                    openLoginForResult(30)
                }
            }
        }

        // Submits a task when needRecheckUpgrade is set and a user is stored; onResult then clears
        // the flag after a successful result.
        if (PrefsUtils.getBoolean("needRecheckUpgrade") && !TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            val userId = PrefsUtils.getString("userId").toInt()
            TaskPresenter(this, userId, AppConstants.TASK_ADD_VALUE)
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPause(this)
    }

    /**
     * Opens the user info screen on its PRICE page and clears the pending flag so onResume does
     * not open it again.
     */
    private fun openPriceUserinfo() {
        val it = Intent()
        it.setClass(this, UserinfoActivity::class.java)
        it.putExtra("type", FragmentType.PRICE)
        startActivity(it)
        setPriceJumpPending(false)
    }

    /**
     * Uses request code 30 for the login screen.
     */
    private fun openLoginForResult(requestCode: Int) {
        val it = Intent()
        it.setClass(this, LoginActivity::class.java)
        startActivityForResult(it, requestCode)
    }

    /**
     * Unregisters any receiver created during this instance's life, since registered receivers
     * must be released before the activity goes away.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (networkReceiver != null) unregisterReceiver(networkReceiver)
        if (downloadPercentReceiver != null) unregisterReceiver(downloadPercentReceiver!!)
        if (downloadFailReceiver != null) unregisterReceiver(downloadFailReceiver)
        // The identity check keeps a newer MainActivity from being unset when an older one is
        // destroyed.
        if (getInstance() === this) setInstance(null)
    }

    /**
     * INVISIBLE hides the dot but keeps its layout space, so the tab bar does not shift.
     */
    fun setNewsRedDot(show: Boolean) {
        if (show) findViewById<ImageView>(R.id.iv_red_dot).visibility = View.VISIBLE
        else findViewById<ImageView>(R.id.iv_red_dot).visibility =View.INVISIBLE
    }

    fun setMineRedDot(show: Boolean) {
        if (show) findViewById<ImageView>(R.id.iv_mine_red_dot).visibility = View.VISIBLE
        else findViewById<ImageView>(R.id.iv_mine_red_dot).visibility = View.INVISIBLE
    }

    /**
     * Re-runs initPresenter on each competition home fragment in the current page list.
     */
    fun refreshCompetitionFragment() {
        for (fragment in fragments!!) {
            if (fragment is CompetitionHomeFragment) {
                fragment.initPresenter()
            }
        }
    }

    /**
     * Replaces the stored intent so later reads in onResume, such as the PRICE type check, see the
     * newest extras.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
    }

    /**
     * Runs only on the first launch, when the welcome flag is unset, and sets the flag afterwards
     * in every case. The upgrade reward check also requires need_clear_upgrade to have been
     * cleared, which startDownloadApp does; its default is true.
     */
    private fun requestPermissionsAndCheckUpgrade() {
        if (!PrefsUtils.getBoolean("welcome")) {
            PermissionRequester.with(this).addRequestCode(100).permissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).request()
            //检查更新
            if(!PrefsUtils.getBooleanDefaultTrue("need_clear_upgrade")){
                checkUpgradeRecord()
                LogUtil.e("debug upgrade:go and check upgrade");
            }
        }
        PrefsUtils.putBoolean("welcome", true)
    }

    /**
     * Submits the task only when a user is stored and the upgrade task reward is positive.
     */
    private fun checkUpgradeRecord() {
        val upgradeTaskAdd = AppConstants.getTaskReward(AppConstants.UPGRADE_TASK)
        LogUtil.e("upgrade:" + upgradeTaskAdd)
        if (!TextUtils.isEmpty(PrefsUtils.getString("userId")) && upgradeTaskAdd > 0) {
            val userId = PrefsUtils.getString("userId").toInt()
            TaskPresenter(this, userId, AppConstants.TASK_ADD_VALUE)
        }
    }

    /**
     * Runs when request 100 is granted: it starts location, sets up the database, and loads city
     * data only if no provinces are cached yet.
     */
    @PermissionSuccess(requestCode = 100)
    fun onPermissionGranted() {
        AppHelper.getInstance().getLocation().startLocation()
        AppHelper.getInstance().setupDatabase()
        if (CityDataManager.getInstance().getProvinces() == null) {
            presenter = CityPickPresenter(this)
        }
    }

    @PermissionFail(requestCode = 100)
    fun onPermissionDenied() {
    }

    /**
     * Hands the result to PermissionRequester, which calls the method annotated with the matching
     * request code.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        PermissionRequester.onRequestPermissionsResult(this, requestCode, permissions, grantResults)
    }

    /**
     * On success, shows a fixed reward text and clears needRecheckUpgrade if it was set, or
     * otherwise the configured upgrade reward. In both cases it adds TASK_ADD_VALUE to the stored
     * task total.
     */
    override fun onResult(result: BaseResult) {
        if (result.success) {
            if (PrefsUtils.getBoolean("needRecheckUpgrade")) {
                showToast("任务奖励 +1000 顺豆")
                PrefsUtils.putBoolean("needRecheckUpgrade", false)
            } else
                showToast("任务奖励 +" + AppConstants.getTaskReward(AppConstants.UPGRADE_TASK).toString() + "顺豆")

            PrefsUtils.putInt("taskCompleteValue", PrefsUtils.getInt("taskCompleteValue") + AppConstants.TASK_ADD_VALUE)
        }
    }

    /**
     * Every touch goes to the registered listener first, then through normal dispatch, so the
     * listener sees the event but cannot consume it.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        mainFragListener?.onMotionEvent(ev)
        return super.dispatchTouchEvent(ev)
    }

    fun registerMainFragListener(listener: MainFragListener) {
        mainFragListener = listener
    }

    fun unregisterMainFragListener(listener: MainFragListener) {
        mainFragListener = null
    }

    /**
     * Implemented by fragments that need to observe raw touch events on the whole activity.
     */
    interface MainFragListener {
        fun onMotionEvent(event: MotionEvent)
    }
}
