/*
 * Click handler that starts the payment flow on the agreement screen.
 */
package com.sw.huomadianjing.module.wo.ui

import android.view.View

internal class AgreeClickListener(private val activity: AgreementActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        activity.startPayment()
    }

}
