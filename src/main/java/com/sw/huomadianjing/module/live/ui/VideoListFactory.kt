/*
 * Follows the same flow as LiveTabItem but is keyed by a string: newInstance puts menuIds into the
 * arguments, and initViews sends it unchanged to getVideoList and passes the items to a RoomGrid
 * presenter.
 */
package com.sw.huomadianjing.module.live.ui

import android.os.Bundle
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.network.api.ApiClient

/** The rooms of several live menus together; menuIds is a comma-separated id list. */
@ActivityFragmentInject(contentViewId = R.layout.fragment_video_list)
class VideoListFactory : BaseFragment<BasePresenter<*, *>>() {

    override fun initViews(rootView: View?) {
        val grid = RoomGrid(this, rootView!!)
        presenter = grid
        // The arguments must come from newInstance, because a fragment built otherwise has none
        // and throws at the !!.
        grid.load(ApiClient.getDefaultClient().getVideoList(arguments!!.getString("menuIds")).map { it.data.items })
    }

    companion object {
        fun newInstance(menuIds: String): VideoListFactory {
            val fragment = VideoListFactory()
            fragment.arguments = Bundle().apply { putString("menuIds", menuIds) }
            return fragment
        }
    }
}
