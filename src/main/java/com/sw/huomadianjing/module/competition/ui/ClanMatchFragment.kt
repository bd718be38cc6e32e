/*
 * Shows the clan match and handles sign-up. When a match-info result with a nonzero state arrives,
 * it fills the server, name, prize pool and four timeline dates, highlights the current stage and
 * stores the ids that ApplyClickListener later reads to build a CombatPresenter. The applied flag
 * links the timeline to the apply button: it becomes true inside the sign-up window or after a
 * successful report, and the listener applies only while it is true. The button's enabled state
 * and label come from the stored applyClan flag when the view is created and are rewritten by each
 * report result.
 */
package com.sw.huomadianjing.module.competition.ui

import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.MatchInfoResult
import com.sw.huomadianjing.module.competition.presenter.Enum.MatchType
import com.sw.huomadianjing.module.competition.presenter.MatchInfoPresenter
import com.sw.huomadianjing.module.competition.view.ReportResultView
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.network.Enum.Game
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.PrefsUtils

@ActivityFragmentInject(
        contentViewId = R.layout.fragment_clan
)
class ClanMatchFragment : BaseFragment<PresenterLifecycle>(), ReportResultView,
        GenericResultView<BaseResult> {
    /**
     * ApplyClickListener reads this flag to choose between applying and the PC-version dialog. It
     * is set true inside the sign-up window and on a successful report, false in the other dated
     * stages, and left unchanged after the match has ended.
     */
    var applied = false
    /**
     * Both colours are parsed from ARGB hex once per instance; the current timeline stage gets
     * activeColor and every other stage gets inactiveColor.
     */
    var activeColor = Color.parseColor("#FFE7B747")
    var inactiveColor = Color.parseColor("#FFA9A9A9")

    /**
     * The value is read from preferences when the fragment is constructed. An empty stored value
     * falls back to "0", giving a userId of 0, while a non-numeric value throws
     * NumberFormatException.
     */
    var userId = (if (TextUtils.isEmpty(PrefsUtils.getString("userId"))) "0" else PrefsUtils.getString("userId")).toInt()
    /**
     * These ids stay empty, and gameId keeps its LOL default, until renderMatchInfo receives a
     * result whose state is not 0.
     */
    var combatMatchId = ""
    var groupId = ""
    var serverId = ""
    var gameId = Game.LOL.gameId
    private val clanMatchType = MatchType.CLAN_MATCH.of()

    /**
     * The cast is unchecked, so a BaseResult that is not a MatchInfoResult throws
     * ClassCastException.
     */
    override fun onResult(result: BaseResult) {
        renderMatchInfo(result as MatchInfoResult)
    }

    fun renderMatchInfo(result: MatchInfoResult) {
        // State 0 only relabels the button; the ids, timeline and applied keep their current
        // values, so a click still opens the PC-version dialog unless an earlier report set
        // applied.
        if (result.entity.state == 0) {
            requireView().findViewById<Button>(R.id.applyNow).text = "暂未开放"
        } else {
            requireView().findViewById<TextView>(R.id.matchServer).text = result.entity.serverName + " 赛区"
            requireView().findViewById<TextView>(R.id.matchName).text = result.entity.matchName
            requireView().findViewById<TextView>(R.id.matchReward).text = "总奖金￥" + result.entity.rewardPool
            // This call also sets applied, which the click listener reads, and after the end time
            // it relabels the button as ended.
            updateTimeline(result)

            // Each label puts the formatted time on the first line and its caption on the second.
            requireView().findViewById<TextView>(R.id.applyBeginTime).text = DateUtils.formatMonthDayTime(result.entity.applyBeginTime) + "\n报名开始"
            requireView().findViewById<TextView>(R.id.applyEndTime).text = DateUtils.formatMonthDayTime(result.entity.applyEndTime) + "\n报名结束"
            requireView().findViewById<TextView>(R.id.matchBeginTime).text = DateUtils.formatMonthDayTime(result.entity.beginTime) + "\n比赛开始"
            requireView().findViewById<TextView>(R.id.matchEndTime).text = DateUtils.formatMonthDayTime(result.entity.endTime) + "\n比赛结束"

            gameId = result.entity.gameId
            serverId = result.entity.serverId
            combatMatchId = result.entity.combatMatchId
            // groupId is a fixed value and is not taken from the result.
            groupId = "597880772"
        }
    }

    /**
     * The branches are tested top to bottom with strict comparisons against the current time, and
     * the first match wins. Example: with applyBeginTime 1000, applyEndTime 2000, beginTime 3000,
     * endTime 4000 and a current time of 2500, the first branch is skipped and the second matches,
     * so applyEndIV gets ico_match_time, applyEndTime turns activeColor and applied becomes false.
     * When the current time equals a boundary exactly, no branch matches and the views keep their
     * previous state.
     */
    private fun updateTimeline(result: MatchInfoResult) {
        when {
            // Sign-up window: this is the only branch that sets applied to true.
            System.currentTimeMillis() > result.entity.applyBeginTime && System.currentTimeMillis() < result.entity.applyEndTime -> {
                requireView().findViewById<ImageView>(R.id.applyBeginIV).setImageResource(R.drawable.ico_match_time)
                requireView().findViewById<ImageView>(R.id.applyEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<TextView>(R.id.applyBeginTime).setTextColor(activeColor)
                requireView().findViewById<TextView>(R.id.applyEndTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchEndTime).setTextColor(inactiveColor)
                applied = true
            }
            System.currentTimeMillis() > result.entity.applyEndTime && System.currentTimeMillis() < result.entity.beginTime -> {
                requireView().findViewById<ImageView>(R.id.applyBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.applyEndIV).setImageResource(R.drawable.ico_match_time)
                requireView().findViewById<ImageView>(R.id.matchBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<TextView>(R.id.applyBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.applyEndTime).setTextColor(activeColor)
                requireView().findViewById<TextView>(R.id.matchBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchEndTime).setTextColor(inactiveColor)
                applied = false
            }
            System.currentTimeMillis() > result.entity.beginTime && System.currentTimeMillis() < result.entity.endTime -> {
                requireView().findViewById<ImageView>(R.id.applyBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.applyEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchBeginIV).setImageResource(R.drawable.ico_match_time)
                requireView().findViewById<ImageView>(R.id.matchEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<TextView>(R.id.applyBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.applyEndTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchBeginTime).setTextColor(activeColor)
                requireView().findViewById<TextView>(R.id.matchEndTime).setTextColor(inactiveColor)
                applied = false
            }
            // Before sign-up opens, no stage is highlighted.
            System.currentTimeMillis() < result.entity.applyBeginTime -> {
                requireView().findViewById<ImageView>(R.id.applyBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.applyEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<TextView>(R.id.applyBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.applyEndTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchEndTime).setTextColor(inactiveColor)
                applied = false
            }
            // After the end, the button text becomes the ended label, while the button's enabled
            // state and applied are left as they were.
            System.currentTimeMillis() > result.entity.endTime -> {
                requireView().findViewById<ImageView>(R.id.applyBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.applyEndIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchBeginIV).setImageResource(R.drawable.round_point)
                requireView().findViewById<ImageView>(R.id.matchEndIV).setImageResource(R.drawable.ico_match_time)
                requireView().findViewById<TextView>(R.id.applyBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.applyEndTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchBeginTime).setTextColor(inactiveColor)
                requireView().findViewById<TextView>(R.id.matchEndTime).setTextColor(activeColor)
                requireView().findViewById<Button>(R.id.applyNow).text = "已结束"
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(fragmentRootView: View) {
        presenter = MatchInfoPresenter(
                this, clanMatchType)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This restores the stored applyClan flag, so the button stays disabled after an earlier
        // successful report; a later renderMatchInfo may still replace the button text.
        setApplyButtonState(PrefsUtils.getBoolean("applyClan"))
        // The listener keeps a reference to this fragment and reads its fields at click time, not
        // when it is registered.
        requireView().findViewById<Button>(R.id.applyNow).setOnClickListener(ApplyClickListener(this))
    }

    override fun onReportResult(result: BaseResult) {
        // Every report overwrites the stored flag, so a failed report re-enables the button even
        // after an earlier success.
        val success = result.success
        PrefsUtils.putBoolean("applyClan", success)
        setApplyButtonState(success)
        if (success) {
            applied = true
        } else {
            showToast(result.message)
        }
    }

    /**
     * true disables the button and shows the signed-up label; false enables it with the apply-now
     * label. Either way it replaces any not-open or ended text set by renderMatchInfo.
     */
    fun setApplyButtonState(isDisable: Boolean) {
        requireView().findViewById<Button>(R.id.applyNow).isEnabled = !isDisable
        if (isDisable) {
            requireView().findViewById<Button>(R.id.applyNow).text = "已报名"
        } else {
            requireView().findViewById<Button>(R.id.applyNow).text = "立即报名"
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
