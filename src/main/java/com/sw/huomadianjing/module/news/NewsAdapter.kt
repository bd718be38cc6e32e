/*
 * Binds news entries to list rows, colouring each title by whether its noticeId is in the
 * fragment's dash-separated read list and loading its thumbnail through BitmapCacheLoader.
 * NewsFragment creates it once the first page has rows. NewsItemClickListener extends
 * readedNewsIds, and this adapter reads it again on every bind.
 */
package com.sw.huomadianjing.module.news

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.widget.ImageView

import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.NewsBean
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader

class NewsAdapter(private val fragment: NewsFragment, private val newsList: List<NewsBean.DataEntity.NewsEntity>,
               layoutManager: LinearLayoutManager,
               context: Context, items: List<NewsBean.DataEntity.NewsEntity>?,
               enableLoadingAnim: Boolean,loadMoreManager: RecyclerView.LayoutManager)
    : BaseRecyclerAdapter<NewsBean.DataEntity.NewsEntity>(context, items, enableLoadingAnim, loadMoreManager) {

    override fun bindItem(holder: BaseViewHolder, position: Int, item: NewsBean.DataEntity.NewsEntity) {
        // 绑定item数据
        if (!TextUtils.isEmpty(fragment.readedNewsIds)) {
            // Matching is by whole id, not substring: with readedNewsIds "12-40" and noticeId "4",
            // the split gives ["12","40"], so the row gets price_name_color.
            if (fragment.readedNewsIds!!.split("-").contains(item.noticeId)) {
                holder.getTextView(R.id.tv_news_title).setTextColor(fragment.activity.resources.getColor(R.color.news_readed))
            } else {
                holder.getTextView(R.id.tv_news_title).setTextColor(fragment.activity.resources.getColor(R.color.price_name_color))
            }
        }
        holder.getTextView(R.id.tv_news_title).setText(item.title)
        holder.getTextView(R.id.tv_view_number).text = item.hitCnt.toString()
        holder.getTextView(R.id.tv_news_tag).text = item.source
        holder.getTextView(R.id.tv_top).text = item.source
        // The URL is the fixed upload path with miniPic appended, and the image is requested again
        // on each bind.
        BitmapCacheLoader.getInstance().display(holder.getView(R.id.iv_img) as ImageView, "https://static.app.example/upload/notice/" + item.miniPic, 2)
        LogUtil.e("img:https://static.app.example/upload/notice/" + item.miniPic)
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        recycleHolder(holder)
    }

    override fun getItemLayoutId(position: Int): Int {
        return R.layout.item_news_list
    }

    /**
     * Calls super directly, because calling onViewRecycled here would re-enter the override above
     * and recurse.
     */
    fun recycleHolder(holder: BaseViewHolder?) {
        super.onViewRecycled(holder)
    }
}
