/*
 * Reads every stored history record, copies each into a room entity and hands the list to a
 * RoomGrid's adapter without any network request. The list is rebuilt in initViews, on each resume
 * and after clearAllHistory deletes all rows. Threshold exposes the history limit of 20 through
 * the companion's threshold.
 */
package com.sw.huomadianjing.module.live.ui

import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.bean.jtv.VideoList

/** The watch history kept in greenDAO (the "观看记录" page), oldest first. */
@ActivityFragmentInject(contentViewId = R.layout.fragment_video_list)
class WatchHistoryFragment : BaseFragment<BasePresenter<*, *>>() {

    /**
     * Stays null until initViews runs, and showHistory does nothing while it is null.
     */
    private var grid: RoomGrid? = null

    override fun initViews(rootView: View?) {
        grid = RoomGrid(this, rootView!!)
        presenter = grid
        showHistory()
    }

    override fun onResume() {
        super.onResume()
        // Rereads the store, so records added while the page was away show up.
        showHistory()
    }

    private fun showHistory() {
        grid?.adapter?.setData(AppHelper.getInstance().daoSession.videoHistoryDao.loadAll().map {
            val room = VideoList.DataEntity()
            room.roomId = it.roomId
            room.title = it.title
            room.ancharName = it.ancharName
            room.siteName = it.siteName
            room.videoImgUrl = it.videoImgUrl
            room
        })
    }

    fun clearAllHistory() {
        AppHelper.getInstance().daoSession.videoHistoryDao.deleteAll()
        showHistory()
    }

    /** The most rooms the history keeps. */
    enum class Threshold(private val count: Int) {
        HISTORY(20);

        fun value(): Int = count
    }

    companion object {
        val threshold = Threshold.HISTORY
    }
}
