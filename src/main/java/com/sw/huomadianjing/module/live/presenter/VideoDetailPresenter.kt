/*
 * Shows progress and starts the room request at construction. onSuccess and onError both hide
 * progress before handing the view the details or null.
 */
package com.sw.huomadianjing.module.live.presenter

import com.sw.huomadianjing.base.BasePresenterImpl
import com.sw.huomadianjing.bean.jtv.VideoDetailBean
import com.sw.huomadianjing.module.live.contract.VideoDetailView
import com.sw.huomadianjing.module.live.model.deliverTo
import com.sw.huomadianjing.network.api.ApiClient

/** Loads a room's details as soon as it is made; a failure hands the view null. */
class VideoDetailPresenter(view: VideoDetailView, roomId: Int) : BasePresenterImpl<VideoDetailView, VideoDetailBean>(view) {

    /**
     * This runs at construction, so the view must be ready for showProgress before the presenter
     * is made.
     */
    init {
        mView.showProgress()
        subscription = ApiClient.getDefaultClient().getVideoDetail(roomId).deliverTo(this)
    }

    override fun onSuccess(data: VideoDetailBean) {
        mView.hideProgress()
        mView.onVideoDetailLoaded(data)
    }

    override fun onError(msg: String?) {
        mView.hideProgress()
        mView.onVideoDetailLoaded(null)
    }
}
