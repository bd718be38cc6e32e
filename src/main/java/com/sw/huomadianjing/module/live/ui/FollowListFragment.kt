/*
 * Sets up a RoomGrid as the fragment's presenter and, when a user id is stored, loads the server's
 * follow list for that id into it.
 */
package com.sw.huomadianjing.module.live.ui

import android.text.TextUtils
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.network.api.ApiClient
import com.sw.huomadianjing.utils.PrefsUtils

/** The rooms the user follows (the "我的关注" page); empty while nobody is logged in. */
@ActivityFragmentInject(contentViewId = R.layout.fragment_video_list)
class FollowListFragment : BaseFragment<BasePresenter<*, *>>() {

    override fun initViews(rootView: View?) {
        val grid = RoomGrid(this, rootView!!)
        presenter = grid
        val userId = PrefsUtils.getString("userId")
        if (!TextUtils.isEmpty(userId)) {
            // The id is stored as text and converted with toInt for the request, and each response
            // is unwrapped to its data list before the grid sees it.
            grid.load(ApiClient.getDefaultClient().getFocusList(userId.toInt()).map { it.data })
        }
    }
}
