/*
 * Shows the challenge match: initViews creates a MatchInfoPresenter with the challenge match type
 * and this fragment as its view, and onResult hands the result to renderMatchInfo, which either
 * labels the button as not open or fills up to three reward slots. The challenge button only opens
 * the PC-version dialog, whatever the match state.
 */
package com.sw.huomadianjing.module.competition.ui

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.MatchInfoResult
import com.sw.huomadianjing.module.competition.presenter.Enum.MatchType
import com.sw.huomadianjing.module.competition.presenter.MatchInfoPresenter
import com.sw.huomadianjing.module.wo.view.GenericResultView
import java.util.TreeSet

@ActivityFragmentInject(
        contentViewId = R.layout.fragment_challenge
)
class ChallengeFragment : BaseFragment<PresenterLifecycle>(),
        GenericResultView<BaseResult> {
    private val challengeMatchType = MatchType.CHALLENGE_MATCH.of()

    override fun onResult(result: BaseResult) {
        // The cast is unchecked, so a BaseResult that is not a MatchInfoResult throws
        // ClassCastException.
        renderMatchInfo(result as MatchInfoResult)
    }

    fun renderMatchInfo(result: MatchInfoResult?) {
        // The !! throws on a null result, and the awards list is read before the state check, even
        // when state is 0.
        val awardsList = result!!.entity.awardsList
        if (result.entity.state == 0) {
            requireView().findViewById<Button>(R.id.challenge).text = "暂未开放"
        } else {
            // The TreeSet orders rewards by their own compareTo and keeps only one of any that
            // compare equal, so the slots follow that order rather than the list order.
            val entities = TreeSet<MatchInfoResult.MatchEntity.RewardEntity>()
            entities.addAll(awardsList)
            // The first three sorted rewards fill the common, vip and rich slots in turn; rewards
            // beyond three are ignored, and if there are fewer than three the remaining slots are
            // left untouched.
            entities.forEachIndexed { index, item ->
                if (index == 0) {
                    requireView().findViewById<TextView>(R.id.commonTitle).text = item.type
                    requireView().findViewById<TextView>(R.id.commonValue).text = item.rewardFirst.toString()
                }
                if (index == 1) {
                    requireView().findViewById<TextView>(R.id.vipTitle).text = item.type
                    requireView().findViewById<TextView>(R.id.vipValue).text = item.rewardFirst.toString()
                }
                if (index == 2) {
                    requireView().findViewById<TextView>(R.id.richTitle).text = item.type
                    requireView().findViewById<TextView>(R.id.richValue).text = item.rewardFirst.toString()
                }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initViews(fragmentRootView: View) {
        presenter = MatchInfoPresenter(this, challengeMatchType)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        requireView().findViewById<Button>(R.id.challenge).setOnClickListener(ChallengeButtonListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
