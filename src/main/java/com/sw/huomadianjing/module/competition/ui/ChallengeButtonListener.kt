/*
 * Shows the PC-version dialog on the challenge fragment's activity on every click.
 */
package com.sw.huomadianjing.module.competition.ui

import android.view.View
import com.sw.huomadianjing.utils.DialogUtils2

internal class ChallengeButtonListener(private val fragment: ChallengeFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        DialogUtils2.showPcVersionDialog(fragment.activity)
    }

}
