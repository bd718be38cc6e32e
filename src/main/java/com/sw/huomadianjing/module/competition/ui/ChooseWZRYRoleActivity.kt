/*
 * Lets the user bind a game role: a channel picker sets channelId, an area list screen returns the
 * area, and each change builds a fresh WzryRolePresenter from the stored cookie, channelId and
 * areaId. Role lookups and the bind outcome come back through the RoleServerView callbacks. These
 * fill in the role name and keep the account and level fields on the activity, and the screen
 * closes once binding succeeds. Picking a channel resets areaId to -1 and clears the shown area,
 * so the area has to be chosen again after the channel.
 */
package com.sw.huomadianjing.module.competition.ui

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import cn.qqtheme.framework.picker.m
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.WZRYRole
import com.sw.huomadianjing.bean.WZRYServer
import com.sw.huomadianjing.module.competition.presenter.WzryRolePresenter
import com.sw.huomadianjing.module.competition.view.RoleServerView
import com.sw.huomadianjing.network.Enum.Game
import com.sw.huomadianjing.utils.PrefsUtils

@ActivityFragmentInject(contentViewId = R.layout.activity_choose_wzryrole,
        toolbarTitle = R.id.title,
        enableSlidr = true)
class ChooseWZRYRoleActivity : BaseActivity<PresenterLifecycle>(), RoleServerView {

    /**
     * platformKey names the Intent extra that carries channelId to WZRYAreaListActivity;
     * channelType is the channelId used for Android and the starting value of channelId.
     */
    companion object {
        var platformKey: String = "platform"
            private set

        var channelType = 2
            private set
        var zoneType = 3
            private set
    }

    var optionPicker: m? = null
    var pvpLevel: Int = 0
    val platforms = arrayOf("iOS", "Android")
    val areaRequestCode = 100
    /**
     * Starts on the Android channel, so the area screen can be opened before any channel is
     * picked.
     */
    var channelId = channelType
    /**
     * -1 means no area has been chosen yet; it goes back to -1 whenever the channel changes.
     */
    var areaId = -1
    var areaIdText = ""
    var account = ""
    val gameId = Game.KING_OF_GLORY.gameId
    var gradeLevel = ""

    override fun initViews() {
        titleView.text = "选择角色信息"
        //选择渠道
        findViewById<RelativeLayout>(R.id.chooseChannel).setOnClickListener(ResetClickListener(this))
        //设置大区
        findViewById<RelativeLayout>(R.id.chooseArea).setOnClickListener(AreaClickListener(this))
        findViewById<Button>(R.id.sure).setOnClickListener(SubmitRoleClickListener(this))
    }

    /**
     * Only opens the channel picker, and does nothing once the activity is finishing, so no dialog
     * is shown over a closing window.
     */
    private class ResetClickListener(val activity: ChooseWZRYRoleActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            if (activity.isFinishing) return

            activity.showPicker()
        }
    }

    private class ChannelPickListener(val activity: ChooseWZRYRoleActivity) : m.a_2 {
        override fun a(item: String?) {
            activity.findViewById<TextView>(R.id.channelName).text = item

            // Case-insensitive check: "Android" selects channelType (2), while "iOS" or an empty
            // or null item selects 38.
            if (!item.isNullOrEmpty() && item.equals("android", ignoreCase = true)) {
                activity.channelId = channelType
            } else {
                activity.channelId = 38
            }
            //重新获取大区id
            activity.areaId = -1
            activity.areaIdText = ""
            activity.findViewById<TextView>(R.id.areaName).text = ""
            activity.presenter = WzryRolePresenter(activity, PrefsUtils.getString("cookie"), activity.channelId, activity.areaId)

        }

    }

    private class AreaClickListener(val activity: ChooseWZRYRoleActivity) : View.OnClickListener {
        override fun onClick(v: View?) {
            // 选择大区
            val intent = Intent(activity, WZRYAreaListActivity::class.java)
            intent.putExtra(platformKey, activity.channelId)
            // The answer arrives in onActivityResult under areaRequestCode.
            activity.startActivityForResult(intent, activity.areaRequestCode)
        }

    }

    private fun showPicker() {
        optionPicker = m(this, platforms).apply {
            this.a(ChannelPickListener(this@ChooseWZRYRoleActivity))
            this.i()
        }

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only an OK return from the area list that carries data is used; a cancelled pick keeps
        // the current area and presenter.
        if (requestCode == areaRequestCode && resultCode == RESULT_OK && data != null) {
            findViewById<TextView>(R.id.areaName).text = data.getStringExtra(WZRYAreaListActivity.areaName)
            // Falls back to the current areaId if the extra is missing, e.g. it stays -1 and
            // areaIdText becomes "-1".
            areaId = data.getIntExtra(WZRYAreaListActivity.areaId, areaId)
            areaIdText = areaId.toString()
            presenter = WzryRolePresenter(this, PrefsUtils.getString("cookie"), channelId, areaId)
        }
    }

    override fun showRoleServers(servers: MutableList<WZRYServer.Data>?) {

    }

    /**
     * On success, account, pvpLevel and gradeLevel are kept on the activity. On failure the name
     * is cleared so an earlier role is not left on screen, and the server message is toasted.
     */
    override fun showRoleInfo(role: WZRYRole, success: Boolean) {
        if (success) {
            findViewById<TextView>(R.id.roleName).text = role.data.characName
            account = role.data.account
            pvpLevel = role.data.pvpLevel
            gradeLevel = role.data.gradeLevel
        } else {
            findViewById<TextView>(R.id.roleName).text = ""
            showToast(role.message)
        }
    }

    /**
     * A failure hides the progress bar and shows the message; success closes the screen, so the
     * bar is left as it is.
     */
    override fun onRoleResult(result: BaseResult) {
        if (result.success) {
            showToast("绑定成功！")
            finish()
        } else {
            hideLoading()
            showToast(result.message)
        }

    }

    override fun showLoading() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
    }

    override fun hideLoading() {
        findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
    }
}
