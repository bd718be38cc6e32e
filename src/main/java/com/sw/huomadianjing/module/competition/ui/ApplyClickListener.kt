package com.sw.huomadianjing.module.competition.ui

import android.view.View
import com.sw.huomadianjing.module.competition.presenter.CombatPresenter
import com.sw.huomadianjing.utils.DialogUtils2

/**
 * Reads the match ids and userId that ClanMatchFragment stores. Inside the sign-up window it
 * applies; otherwise it shows the PC-version dialog on the fragment's activity.
 */
internal class ApplyClickListener(private val fragment: ClanMatchFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment.applied) {
            fragment.presenter =
                    CombatPresenter(
                            fragment,
                            fragment.userId, fragment.combatMatchId, fragment.groupId, fragment.serverId, fragment.gameId)
        } else {
            DialogUtils2.showPcVersionDialog(fragment.activity)

        }
    }

}
