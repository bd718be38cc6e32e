/*
 * Supplies BaseRecyclerAdapter with the row layout and fills each row's text with the item's
 * serverName.
 */
package com.sw.huomadianjing.module.competition.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.WZRYServer

/**
 * Rows of the 王者荣耀 area list: the area name.
 */
internal class WZRYServerAdapter(private val activity: WZRYAreaListActivity, private val servers: List<WZRYServer.Data>,
                                 private val manager: RecyclerView.LayoutManager, context: Context, items: List<WZRYServer.Data>,
                                 loadMore: Boolean, layoutManager: RecyclerView.LayoutManager)
    : BaseRecyclerAdapter<WZRYServer.Data>(context, items, loadMore, layoutManager) {

    /**
     * The same layout is returned for every viewType.
     */
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_wzry_area

    override fun bindItem(holder: BaseViewHolder, position: Int, item: WZRYServer.Data?) {
        // A null item or a null serverName sets null text, which a TextView shows as empty.
        holder.getTextView(R.id.tv_area_name).text = item?.serverName
    }
}
