package com.sw.huomadianjing.module.competition.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.WZRYMatchHistory
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import kotlin.jvm.internal.Ref

/**
 * Rows of the 王者荣耀 match records: rank, hero, time, win or loss and the value of the list's
 * catalog (the column headed "kda").
 */
internal class MatchHistoryAdapter(private val activity: WzryMathHistoryActivity, private val history: WZRYMatchHistory,
                                   private val records: Ref.ObjectRef<List<WZRYMatchHistory.Data.Entity>?>,
                                   private val manager: RecyclerView.LayoutManager, context: Context,
                                   items: List<WZRYMatchHistory.Data.Entity>?, loadMore: Boolean, layoutManager: RecyclerView.LayoutManager)
    : BaseRecyclerAdapter<WZRYMatchHistory.Data.Entity>(context, items, loadMore, layoutManager) {

    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_match_history

    override fun bindItem(holder: BaseViewHolder, position: Int, item: WZRYMatchHistory.Data.Entity?) {
        holder.getTextView(R.id.tv_rank).text = item?.sort
        item?.heroHeadUrl?.let { BitmapCacheLoader.getInstance().display(holder.getImageView(R.id.iv_hero), it, 2) }
        holder.getTextView(R.id.tv_time).text = item?.beginTime
        holder.getTextView(R.id.tv_result).text = if (item?.isWin == true) "胜" else "负"
        // KDA is a ratio; the other catalogs count kills or wins.
        holder.getTextView(R.id.tv_score).text = if (history.data.catalog == WzryMathHistoryActivity.catalogKda) item?.score.toString() else item?.score?.toInt().toString()
    }
}
