package com.sw.huomadianjing.module.live.ui

import android.support.v7.widget.GridLayoutManager
import kotlinx.android.synthetic.main.activity_video_search.*

/** Rooms take one of the two columns; the footer and the empty view take the whole row. */
class GridSpanSizeLookup(private val activity: VideoSearchActivity) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        return if (activity.searchResult.adapter?.getItemViewType(position) == 0) 1 else 2
    }
}
