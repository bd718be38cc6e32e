/*
 * Handles a tap on a news row unless ClickUtils reports a fast click. It marks the entry read,
 * counts a hit through a new CollectHitsPresenter and opens AgreementActivity for its detail page.
 * The entry is taken from fragment.adapter by position, and the read list is written back to both
 * the fragment and prefs.
 */
package com.sw.huomadianjing.module.news

import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import com.sw.huomadianjing.R
import com.sw.huomadianjing.bean.NewsBean
import com.sw.huomadianjing.callback.SimpleOnItemClickListener
import com.sw.huomadianjing.module.competition.presenter.CollectHitsPresenter
import com.sw.huomadianjing.module.competition.presenter.Enum.CollectHitsType
import com.sw.huomadianjing.module.wo.ui.AgreementActivity
import com.sw.huomadianjing.utils.ClickUtils
import com.sw.huomadianjing.utils.PrefsUtils

class NewsItemClickListener(private val fragment: NewsFragment) : SimpleOnItemClickListener() {
    override fun onItemClick(view: View, position: Int) {
        if (!ClickUtils.isFastClick()) {
            var entity: NewsBean.DataEntity.NewsEntity = fragment.adapter!!.data[position]
            //点击后改变颜色，并记录，下次重开时保持颜色(最简单的标记已读)
            (view.findViewById<View>(R.id.tv_news_title) as TextView).setTextColor(fragment.activity.resources.getColor(R.color.price_had_got_txt_color))
            // The first id is stored alone and later ids are appended only if absent. For example,
            // "12" becomes "12-40" after tapping 40, and tapping 12 again leaves it unchanged.
            if (TextUtils.isEmpty(fragment.readedNewsIds)) {
                fragment.readedNewsIds = entity.noticeId
                PrefsUtils.putString("readedNewsId", fragment.readedNewsIds)
            } else if (!fragment.readedNewsIds!!.split("-").contains(entity.noticeId)) {
                fragment.readedNewsIds += "-" + entity.noticeId
                PrefsUtils.putString("readedNewsId", fragment.readedNewsIds)
            }
            val intent = Intent()
            intent.setClass(fragment.activity, AgreementActivity::class.java)
            intent.putExtra("url", "https://mobile.app.example/notice/detail?noticeId=" + entity.noticeId)
            intent.putExtra("name", "资讯详情")
            intent.putExtra("title", entity.title)
            intent.putExtra("content",entity.content)
            intent.putExtra("miniPic", entity.miniPic)
            intent.putExtra("noticeId", entity.noticeId)
            intent.putExtra("type", "news")
            // This replaces fragment.presenter, so a later load-more or refresh sees this
            // presenter. noticeId must parse as a decimal integer or Integer.valueOf throws.
            fragment.presenter = CollectHitsPresenter(fragment, Integer.valueOf(entity.noticeId)!!, CollectHitsType.NEWS)
            fragment.activity.startActivity(intent)
        }
    }
}
