/*
 * Opens AgreementActivity from SwBeanDetailActivity to show a fixed intro page. The page address,
 * a display name and sharing turned off are passed through the url, name and isShare extras.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Intent
import android.view.View

class SwBeanIntroClickListener(private val activity: SwBeanDetailActivity) : View.OnClickListener {

    override fun onClick(v: View?) {
        val intent = Intent()
        intent.setClass(activity, AgreementActivity::class.java)
        val url = "https://static.app.example/app/html/swBeanIntroduct.html"
        intent.putExtra("url", url)
        intent.putExtra("name", "顺豆说明")
        intent.putExtra("isShare", false)
        activity.startActivity(intent)
    }
}
