/*
 * Binds each promotion entry of a recycler list to the promotions_item layout, loading its image
 * into promotionsIV from a fixed base address followed by the entry's picUrl. Image loading goes
 * through the shared BitmapCacheLoader instance, which is configured with the owning fragment's
 * image options.
 */
package com.sw.huomadianjing.module.news

import android.content.Context
import android.widget.ImageView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.bean.AdResult
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import com.sw.huomadianjing.utils.LogUtils

internal class PromotionAdapter(private val owner: PromotionFragment, context: Context?, data: List<AdResult.AdsEntity>, flag: Boolean) : BaseRecyclerAdapter<AdResult.AdsEntity>(context, data, flag) {

    override fun getItemLayoutId(viewType: Int): Int {
        return R.layout.promotions_item
    }

    override fun bindItem(holder: BaseViewHolder, position: Int, item: AdResult.AdsEntity?) {
        // Positions without an item, such as a footer row, bind nothing.
        if (item != null) {
            // This runs on every bind, so the loader gets whatever imageOptions the fragment holds
            // at that moment; initViews sets them.
            val asyncImageLoader = BitmapCacheLoader.getInstance().setListener(owner.imageOptions)

            asyncImageLoader.display(holder.getView(R.id.promotionsIV) as ImageView, "https://static.promo-cdn.example/upload/ads/" + item.picUrl, 2)
            LogUtils.e("活动PIC：https://static.promo-cdn.example/upload/ads/" + item.picUrl)
        }
    }
}
