/*
 * Binds one row of the bean change history to each list item. The remark and add time go into two
 * text views, and the change amount is shown signed and coloured by direction. The parent
 * BaseRecyclerAdapter receives the rows, the load-more flag and the layout manager, and calls back
 * for the layout id and for each item.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Context
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.ShunBeanList

class ShunDouAdapter(private val fragment: ShunDouDetailFragment, private val list: List<ShunBeanList.DataEntity.Row>, private val layoutManager: LinearLayoutManager, context: Context, rows: List<ShunBeanList.DataEntity.Row>, loadMoreEnabled: Boolean, manager: RecyclerView.LayoutManager) : BaseRecyclerAdapter<ShunBeanList.DataEntity.Row>(context, rows, loadMoreEnabled, manager) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.item_user_bean_detail
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: ShunBeanList.DataEntity.Row) {
        holder.getTextView(R.id.tv_item_normal_title).setText(item.remark)
        holder.getTextView(R.id.et_edit_name).setText(item.addTime)
        holder.getTextView(R.id.tv_changed_swbean).setText(item.changedSwBean.toString() + "")
        // Only positive amounts get a "+" prefix and the gain colour. Zero and negatives keep the
        // plain number set above and use the spend colour, so 3 shows "+3" and -5 shows "-5".
        if (item.changedSwBean > 0) {
            holder.getTextView(R.id.tv_changed_swbean).setText("+" + item.changedSwBean)
            holder.getTextView(R.id.tv_changed_swbean).setTextColor(fragment.resources.getColor(R.color.price_can_get_txt_color))
        } else {
            holder.getTextView(R.id.tv_changed_swbean).setTextColor(fragment.resources.getColor(R.color.swbean_spend_color))
        }
    }
}
