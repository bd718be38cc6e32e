/*
 * Gives BaseRecyclerAdapter one item layout for every view type and binds each room's title,
 * anchor line and cover image. The data, load-more flag and layout manager pass straight to the
 * base class.
 */
package com.sw.huomadianjing.module.live.ui

import android.content.Context
import android.support.v7.widget.RecyclerView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.jtv.VideoList.DataEntity
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader

/** Rooms in a grid: cover, title and anchor line. */
class VideoResultAdapter(context: Context, data: List<DataEntity>?, loadMoreEnabled: Boolean, layoutManager: RecyclerView.LayoutManager)
    : BaseRecyclerAdapter<DataEntity>(context, data, loadMoreEnabled, layoutManager) {

    /**
     * Ignores viewType, so every item row uses the same layout.
     */
    override fun getItemLayoutId(viewType: Int): Int = R.layout.item_video_result

    override fun bindItem(holder: BaseViewHolder, position: Int, item: DataEntity) {
        holder.setText(R.id.tv_video_title, item.title)
        holder.setText(R.id.tv_video_anchor, item.listAnchorInfo)
        BitmapCacheLoader.getInstance().display(holder.getImageView(R.id.iv_video_img), item.videoImgUrl, 2)
    }
}
