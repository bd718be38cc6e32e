package com.sw.huomadianjing.module.live.contract

import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.jtv.SearchResult

interface SearchResultView : ViewCallback {
    /** loadMode tells how the items join the list shown (see VideoSearchActivity). */
    fun onSearchResult(result: SearchResult?, loadMode: Int, refreshEnable: Boolean)
}
