/*
 * Shows the "mine" profile page in two states: a logged-out placeholder and a logged-in view
 * filled either from values cached in PrefsUtils (onResume) or from a LoginResult handed back by
 * the presenter (showLogin). onViewCreated hooks the rows and avatar to this fragment's onClick,
 * which opens the matching screen when MainActivity.checkLogin() is true and otherwise opens
 * LoginActivity. The settings screen is started for a result, so that a RESULT_OK return clears
 * MainActivity's news red dot. Every lookup casts activity to MainActivity, so the fragment must
 * be hosted by that activity.
 */
package com.sw.huomadianjing.module.wo.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.LoginResult
import com.sw.huomadianjing.module.MainActivity
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.wo.presenter.LoginPresenter
import com.sw.huomadianjing.module.wo.view.LoginView
import com.sw.huomadianjing.network.Enum.FragmentType
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import com.sw.huomadianjing.utils.ImageView.ImageOptions
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.TextViewStyleUtils
import com.sw.huomadianjing.utils.User
import kotlinx.android.synthetic.main.fragment_mine.*

/**
 * 我的
 */
@ActivityFragmentInject(contentViewId = R.layout.fragment_mine)
class MineFragment : BaseFragment<PresenterLifecycle>(), LoginView {


    // When logged in, builds a LoginPresenter for the stored userId. Integer.valueOf throws
    // NumberFormatException if that stored string is not numeric, so a login must have saved a
    // numeric id.
    override fun initViews(fragmentRootView: View) {
        if ((activity as MainActivity).checkLogin()) {
            presenter = LoginPresenter(this, Integer.valueOf(PrefsUtils.getString("userId"))!!)
        }
    }

    // The checks run in this order: the fragment is attached (activity non-null, needed before the
    // cast), a login exists, and a presenter is already set. Only then is a fresh LoginPresenter
    // assigned for the stored userId.
    fun initPresenter() {
            if (activity != null) {
                if ((activity as MainActivity).checkLogin()) {
                    if (presenter != null) {
                        presenter = LoginPresenter(this, Integer.valueOf(PrefsUtils.getString("userId"))!!)
                    }
                }
            }
    }

    // Avatar options that use default_photo both as the placeholder and as the error image.
    var imageConfig: ImageOptions = ImageOptions.ImageOptionsBuilder().placeholder(R.drawable.default_photo).error(R.drawable.default_photo).build()

    // Every view wired here except tv_setting goes through onClick, which keeps the login gate in
    // one place. tv_setting has its own listener, so settings opens even when logged out.
    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        tv_setting.setOnClickListener(SettingClickListener(this))
        iv_avatar.setOnClickListener(this)
        rl_nick.setOnClickListener(this)
        rl_shundou.setOnClickListener(this)
        rl_birthday.setOnClickListener(this)
        rl_swbean.setOnClickListener(this)
        rl_game_account.setOnClickListener(this)
        rl_vip.setOnClickListener(this)
        rl_price.setOnClickListener(this)
        rl_personal_info.setOnClickListener(this)
        ll_task.setOnClickListener(this)
        openVIP.setOnClickListener(this)
    }

    /**
     * 点击设置按钮
     */
    private class SettingClickListener
    // Keeps a reference to the fragment so this nested (non-inner) class can call the private
    // startSettingActivity.
    internal constructor(private val mineFragment: MineFragment) : View.OnClickListener {

        override fun onClick(v: View) {
            mineFragment.startSettingActivity()
        }

    }

    // Runs on every resume, so values changed while another activity was on top appear when the
    // user returns. The logged-in text is read from PrefsUtils, not requested here.
    override fun onResume() {
        super.onResume()

        // The logged-out branch swaps every label back to generic captions and uses INVISIBLE for
        // the VIP badge and wings, which keeps their layout space.
        if (!(activity as MainActivity).checkLogin()) {
            main_name.text = "点击登录"

            iv_vip.visibility = View.INVISIBLE
            openVIP.visibility = View.VISIBLE
            rightWing.visibility = View.INVISIBLE
            leftWing.visibility = View.INVISIBLE

            //设置几个子项小红点都不显示
            setLoggedInViews(false)
            (activity as MainActivity).setMineRedDot(false)
            tv_balance.text = "顺豆换礼"
            tv_price_count.text = "奖品"
            taskCount.text = "任务"
            tv_vip_state.text = "VIP"
            tv_vip_state.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.text_black))
        } else {
            // The value fields are made visible first and then filled by the lines below.
            setLoggedInViews(true)

            main_name.text = PrefsUtils.getString("nickName")
            tv_nick.text = PrefsUtils.getString("nickName")
            tv_shundou.text = PrefsUtils.getInt("swBean").toString()
            taskCount.text = "任务(" + PrefsUtils.getInt("taskNumber") + ")"
            tv_price_count.text = "奖品(" + PrefsUtils.getInt("priceNumber") + ")"

            // A stored vip above 0 counts as VIP. Otherwise GONE is used rather than INVISIBLE, so
            // the badge and wings give up their space.
            if (PrefsUtils.getInt("vip") > 0) {
                iv_vip.visibility = View.VISIBLE
                openVIP.visibility = View.GONE
                rightWing.visibility = View.VISIBLE
                leftWing.visibility = View.VISIBLE
            } else {
                openVIP.visibility = View.VISIBLE
                iv_vip.visibility = View.GONE
                rightWing.visibility = View.GONE
                leftWing.visibility = View.GONE
            }

            //设置中奖小红点显示
            (activity as MainActivity).setMineRedDot(PrefsUtils.getInt("priceNumber") > 0)
            tv_game_account_num.text = "共" + PrefsUtils.getInt("GameAccountNumber") + "个"
            // vipDays is shown as stored. Only the exact text "立即开通" gets the buy colour and
            // underline; any other value is drawn in black.
            tv_vip_state.text = PrefsUtils.getString("vipDays")
            if (tv_vip_state.text == "立即开通") {
                tv_vip_state.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.to_buy_vip))
                TextViewStyleUtils.underline(tv_vip_state)
            } else {
                tv_vip_state.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.text_black))
            }
            // The avatar is loaded only when a headImgUrl is stored, and its path is relative:
            // "upload/userhead/middle/" + that value + ".png".
            if (!TextUtils.isEmpty(PrefsUtils.getString("headImgUrl"))) {
                BitmapCacheLoader.getInstance().display(iv_avatar,
                        "upload/userhead/middle/${PrefsUtils.getString("headImgUrl")}.png",
                        2)
                LogUtil.e("image url ===https://cdn.example/upload/userhead/middle/${PrefsUtils.getString("headImgUrl")}.png")
            }

        }

    }

    override fun showLoading() {
    }

    override fun hideLoading() {
    }

    //region 点击监听
    override fun onClick(v: View) {
        // Every click first checks login. When logged out, any tapped view opens the login screen
        // instead of its target.
        if ((activity as MainActivity).checkLogin()) {
            when (v.id) {

                // The open-VIP button and the VIP row both lead to the VIP store.
                R.id.openVIP, R.id.rl_vip -> {
                    // 开通VIP
                    startActivity(Intent(activity, VipStoreActivity::class.java))
                }
                R.id.rl_swbean, R.id.rl_balance, R.id.rl_shundou -> {
                    // 顺豆详情
                    val intent = Intent()
                    intent.setClass(activity, SwBeanDetailActivity::class.java)
                    activity.startActivity(intent)
                }
                R.id.rl_game_account -> {//游戏列表
                    val intent = Intent()
                    intent.setClass(activity, GameAccountsActivity::class.java)
                    // The cached account count goes along as the "GameAccounts" extra.
                    intent.putExtra("GameAccounts", PrefsUtils.getInt("GameAccountNumber"))
                    activity.startActivity(intent)
                }
                R.id.rl_personal_info -> {//完善个人资料
                    var intent = Intent()
                    // Authenticated users open UserinfoActivity on its PEERSONALINFO page; all
                    // others are sent to UserInfoFromActivity.
                    if (User.INSTANCE.usrAuthed()) {
                        intent.setClass(activity, UserinfoActivity::class.java)
                        intent.putExtra("type", FragmentType.PEERSONALINFO)

                    } else {
                        intent.setClass(activity, UserInfoFromActivity::class.java)
                    }
                    activity.startActivity(intent)


                }

                R.id.ll_task -> {//任务

                    //我的任务
                    var intent = Intent(activity, TaskListActivity::class.java)
                    startActivity(intent)
                }
                // The prize row reuses UserinfoActivity and selects the PRICE page through the
                // "type" extra.
                R.id.rl_price -> {//中奖
                    val intent = Intent()
                    intent.setClass(activity, UserinfoActivity::class.java)
                    intent.putExtra("type", FragmentType.PRICE)
                    activity.startActivity(intent)
                }

            }

        } else {
            startLoginActivity()
        }
    }

    /**
     * 登录
     */
    private fun startLoginActivity() {
        val intent = Intent()
        intent.setClass(activity, LoginActivity::class.java)
        // This uses the activity's startActivityForResult with request code 10, so the login
        // result reaches MainActivity's onActivityResult, not this fragment's.
        activity.startActivityForResult(intent, 10)
    }

    /**
     * 设置
     */
    private fun startSettingActivity() {
        // This uses the fragment's own startActivityForResult, so the result returns to
        // onActivityResult below with request code 1.
        startActivityForResult(Intent(activity, SettingActivity::class.java), settingActivityRequestCode)
    }

    //endregion

    //region 显示登录和未登录 界面

    /**
     * 是否登录显示界面


     */
    private fun setLoggedInViews(isLogin: Boolean) {
        // Example: with isLogin true, the nick, birthday, account and bean values are VISIBLE, the
        // nick and birthday icons are GONE, and the three tappable views are disabled. With false,
        // all of these flip.
        val loggedOutVisibility = if (isLogin) View.GONE else View.VISIBLE
        val loggedInVisibility = if (isLogin) View.VISIBLE else View.GONE
        tv_nick.visibility = loggedInVisibility
        tv_birsday.visibility = loggedInVisibility
        tv_game_account_num.visibility = loggedInVisibility
        tv_shundou.visibility = loggedInVisibility
        iv_nick.visibility = loggedOutVisibility
        iv_birsday.visibility = loggedOutVisibility
        // These rows and the avatar take taps only while logged out, when onClick sends any tap to
        // login.
        rl_nick.isEnabled = !isLogin
        rl_birthday.isEnabled = !isLogin
        iv_avatar.isEnabled = !isLogin

        // Resets the avatar on logout so an earlier user's picture does not stay on screen.
        if (!isLogin) {
            iv_avatar.setImageResource(R.drawable.default_photo)
        }


    }

    //endregion


    //判断界面是否显示，显示则判断是否登录
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        // Each time the page becomes visible with a login present, a LoginPresenter is constructed
        // for the stored userId. This instance is not assigned to presenter.
        if (isVisibleToUser) {
            if ((activity as MainActivity).checkLogin()) {
                LoginPresenter(this, Integer.valueOf(PrefsUtils.getString("userId"))!!)
            }
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)

        // Matches the code from startSettingActivity and only a RESULT_OK return, then clears the
        // news red dot in MainActivity.
        if (requestCode == settingActivityRequestCode && resultCode == Activity.RESULT_OK) {
            (activity as MainActivity).setNewsRedDot(false)
        }
    }

    /**
     * 登录成功显示
     * @param data 用户信息
     */
    override fun showLogin(data: LoginResult.data) {

        // Fills the page from the server result instead of the PrefsUtils cache.
        main_name.text = data.currentUser.nickName
        tv_nick.text = data.currentUser.nickName
        tv_shundou.text = data.swBean.toInt().toString()
        taskCount.text = "任务(${data.taskNum})"
        tv_price_count.text = "奖品(${data.prizeCnt})"
        tv_game_account_num.text = "共" + data.accounts.toString() + "个"
        // The VIP text still comes from PrefsUtils, while the badge below follows
        // data.currentUser.vip.
        tv_vip_state.text = PrefsUtils.getString("vipDays")
        if (tv_vip_state.text == "立即开通") {
            tv_vip_state.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.to_buy_vip))
            TextViewStyleUtils.underline(tv_vip_state)
        } else {
            tv_vip_state.setTextColor(android.support.v4.content.ContextCompat.getColor(activity, R.color.text_black))
        }
        if (data.currentUser.vip > 0) {
            iv_vip.visibility = View.VISIBLE
            openVIP.visibility = View.GONE
            rightWing.visibility = View.VISIBLE
            leftWing.visibility = View.VISIBLE
        } else {
            iv_vip.visibility = View.GONE
            openVIP.visibility = View.VISIBLE
            rightWing.visibility = View.GONE
            leftWing.visibility = View.GONE
        }
        //设置中奖小红点显示
        (activity as MainActivity).setMineRedDot(PrefsUtils.getInt("priceNumber") > 0)
        var birthDayStr: String
        // An empty birthday is shown as "保密" instead of an age.
        if (TextUtils.isEmpty(data.currentUser.birthDay)) {
            birthDayStr = "保密"
        } else {
            var birthDay = data.currentUser.birthDay
            // A birthday made only of digits goes through DateUtils.formatDate first, so its year
            // can then be read from the first four characters.
            if (TextUtils.isDigitsOnly(birthDay)) birthDay= DateUtils.formatDate(birthDay)
            // The current year is the first four characters of the formatted current time.
            val now: Int = Integer.valueOf(DateUtils.formatDateTime(System.currentTimeMillis()).substring(0, 4))

            // The age is the current year minus the birth year, ignoring month and day. A birth
            // year ten below the current year shows "10" even if the birthday is still to come.
            birthDayStr = (now - Integer.valueOf(birthDay.substring(0, 4))).toString()
        }
        tv_birsday.text = birthDayStr
        with(data.currentUser) {
            // The check uses the server's headImgUrl, but the path is built from the PrefsUtils
            // copy.
            if (!TextUtils.isEmpty(headImgUrl)) {
                BitmapCacheLoader.getInstance().display(iv_avatar,
                        "upload/userhead/middle/${PrefsUtils.getString("headImgUrl")}.png",
                        2)
                LogUtil.e("image url ===https://cdn.example/upload/userhead/middle/${PrefsUtils.getString("headImgUrl")}.png")
            }
        }
    }

    companion object {

        /**
         * Request code 1 is read through settingActivityRequestCode and differs from the 10 used
         * for login.
         */
        private var settingRequestCode = 1
        /**
         * Takes no arguments and attaches no Bundle; it returns a plain new fragment.
         */
        fun newInstance(): MineFragment {
            val fragment = MineFragment()

            return fragment
        }

        private val settingActivityRequestCode: Int
            get() {
                return MineFragment.settingRequestCode
            }
    }
}
