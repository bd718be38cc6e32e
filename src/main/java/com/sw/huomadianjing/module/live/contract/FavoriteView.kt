package com.sw.huomadianjing.module.live.contract

import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.BaseResult

/** Each callback gets null when the request failed. */
interface FavoriteView : ViewCallback {
    fun onFollowResult(result: BaseResult?)

    fun onUnfollowResult(result: BaseResult?)

    fun onFavoriteJudged(result: BaseResult?)

    fun onReportResult(result: BaseResult?)
}
