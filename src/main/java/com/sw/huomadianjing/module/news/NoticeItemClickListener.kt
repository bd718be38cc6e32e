/*
 * Handles a tap on a notice row. It drops rapid repeat taps and recolours the tapped title at
 * once. It records the notice id in the fragment's dash-joined read list and in preferences. Then
 * it opens AgreementActivity with the notice's details and sets a CollectHitsPresenter for that
 * notice as the fragment's presenter.
 */
package com.sw.huomadianjing.module.news

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.sw.huomadianjing.R
import com.sw.huomadianjing.callback.SimpleOnItemClickListener
import com.sw.huomadianjing.module.competition.presenter.CollectHitsPresenter
import com.sw.huomadianjing.module.competition.presenter.Enum.CollectHitsType
import com.sw.huomadianjing.module.wo.ui.AgreementActivity
import com.sw.huomadianjing.utils.ClickUtils
import com.sw.huomadianjing.utils.PrefsUtils

class NoticeItemClickListener(private val fragment: NoticeFragment) : SimpleOnItemClickListener() {
    override fun onItemClick(parent: View, position: Int) {
        // Rapid repeat taps are ignored, so one tap opens one screen.
        if (ClickUtils.isFastClick()){
            return
        }
        val mAdapter = fragment.noticeAdapter!!
        // The position indexes the adapter's rows, which requires the adapter to exist.
        val entity = mAdapter.data[position]
        (parent.findViewById<View>(R.id.announcementTV) as TextView).setTextColor(fragment.activity
                .resources.getColor(R.color.price_had_got_txt_color))
        // Example: with nothing stored, tapping "12" stores "12". Tapping "40" then stores
        // "12-40", and tapping "12" again changes nothing, so no id is added twice.
        if (TextUtils.isEmpty(fragment.readNoticeId)) {
            fragment.readNoticeId = entity.noticeId
            PrefsUtils.putString("readedNoticeId", fragment.readNoticeId)
        } else if (!fragment.readNoticeId!!.split("-").contains(entity.noticeId)) {
            fragment.readNoticeId = fragment.readNoticeId + "-" + entity.noticeId
            PrefsUtils.putString("readedNoticeId", fragment.readNoticeId)
        }

        val intent = Intent()
        intent.setClass(fragment.activity, AgreementActivity::class.java)
        intent.putExtra("url", "https://mobile.service.example/affiche/detail?afficheId=" + entity.noticeId)
        intent.putExtra("name", "公告详情")
        intent.putExtra("title", entity.title)
        intent.putExtra("content", entity.content)
        intent.putExtra("miniPic", entity.miniPic)
        intent.putExtra("noticeId", entity.noticeId)
        intent.putExtra("type", "news")
        intent.putExtra("isShare", false)
        fragment.activity.startActivity(intent)
        // This replaces the fragment's presenter. The refresh and load-more listeners check this
        // field's type, so they act on whichever presenter was set last. toInt throws if noticeId
        // is not a decimal integer.
        fragment.presenter = CollectHitsPresenter(fragment, entity.noticeId.toInt(), CollectHitsType.NOTICE)
    }
}
