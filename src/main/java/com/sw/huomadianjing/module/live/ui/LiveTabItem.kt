/*
 * Shows one menu's rooms: newInstance stores the menu id in the arguments, and initViews reads it
 * back, requests that menu's video list and hands the items to a RoomGrid that acts as presenter.
 */
package com.sw.huomadianjing.module.live.ui

import android.os.Bundle
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.network.api.ApiClient

/** The rooms of one live menu. */
@ActivityFragmentInject(contentViewId = R.layout.fragment_video_list)
class LiveTabItem : BaseFragment<BasePresenter<*, *>>() {

    override fun initViews(rootView: View?) {
        val grid = RoomGrid(this, rootView!!)
        presenter = grid
        // getVideoList takes the id as text, so the Int is converted with toString.
        grid.load(ApiClient.getDefaultClient().getVideoList(arguments!!.getInt("menuId").toString()).map { it.data.items })
    }

    companion object {
        fun newInstance(menuId: Int): LiveTabItem {
            val fragment = LiveTabItem()
            fragment.arguments = Bundle().apply { putInt("menuId", menuId) }
            return fragment
        }
    }
}
