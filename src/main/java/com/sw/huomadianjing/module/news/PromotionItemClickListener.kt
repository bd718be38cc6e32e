/*
 * Opens the promotion at a clicked row. It reads the entity at that position from the fragment's
 * adapter and passes it, with the fragment's activity, to AdClickHandler.
 */
package com.sw.huomadianjing.module.news

import android.view.View
import com.sw.huomadianjing.callback.SimpleOnItemClickListener
import com.sw.huomadianjing.bean.AdResult
import com.sw.huomadianjing.module.ad.request.AdClickHandler

internal class PromotionItemClickListener : SimpleOnItemClickListener {

    internal var fragment: PromotionFragment

    constructor( itemFragment: PromotionFragment) {
        fragment = itemFragment
    }


    override fun onItemClick(view: View, position: Int) {
        val entity = fragment.adapter!!.data[position]
        entity as AdResult.AdsEntity
        AdClickHandler.getInstance(fragment.activity, entity).handleClick()
    }

}
