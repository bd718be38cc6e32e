/*
 * Binds each notice's title into a row and colours titles of notices the user has already opened.
 * Read ids come from the owning NoticeFragment's readNoticeId, which NoticeItemClickListener
 * extends when a row is tapped.
 */
package com.sw.huomadianjing.module.news

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils

import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.NoticeBean

/**
 * NoticeFragment passes the same list and the same layout manager both to the named fields and to
 * the base adapter.
 */
class NoticeAdapter(val fragment: NoticeFragment, val notices: List<NoticeBean.NoticeEntity>, val layoutManager: LinearLayoutManager, context: Context?, items: List<NoticeBean.NoticeEntity>, flag: Boolean, baseLayoutManager: RecyclerView.LayoutManager) : BaseRecyclerAdapter<NoticeBean.NoticeEntity>(context, items, flag, baseLayoutManager) {
    /**
     * Recycling goes through recycleHolder, which calls the base implementation.
     */
    override fun onViewRecycled(holder: BaseViewHolder?) {
        recycleHolder(holder)
    }

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.announcement_item
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: NoticeBean.NoticeEntity) {
        holder.getTextView(R.id.announcementTV).setText(item.title)
        // When no ids are stored, no colour is set. Example: readNoticeId "12-40" splits into "12"
        // and "40", so notice "40" gets the read colour. Notice "4" does not, because whole
        // entries are compared.
        if(!TextUtils.isEmpty(fragment.readNoticeId)) {
            // Read notice ids are stored joined by "-"
            if (fragment.readNoticeId!!.split("-").contains(item.noticeId)) holder.getTextView(
                R.id.announcementTV
            )
                .setTextColor(fragment.activity.resources.getColor(R.color.news_readed)) else
                holder.getTextView(R.id.announcementTV)
                    .setTextColor(fragment.activity.resources.getColor(R.color.price_name_color))
        }
    }

    fun recycleHolder(holder: BaseViewHolder?) {
        super.onViewRecycled(holder)
    }

}
