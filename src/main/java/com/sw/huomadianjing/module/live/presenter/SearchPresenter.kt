package com.sw.huomadianjing.module.live.presenter

import com.sw.huomadianjing.base.BasePresenterImpl
import com.sw.huomadianjing.bean.jtv.SearchResult
import com.sw.huomadianjing.module.live.contract.SearchResultView
import com.sw.huomadianjing.module.live.model.deliverTo
import com.sw.huomadianjing.network.api.ApiClient

/**
 * Searches as soon as it is made and hands the page to the view in load mode 1 (fill a new list,
 * or append to the one shown). A failure only shows its message.
 */
class SearchPresenter(view: SearchResultView, keyword: String, page: Int, pageSize: Int)
    : BasePresenterImpl<SearchResultView, SearchResult>(view) {

    init {
        subscription = ApiClient.getDefaultClient().searchVideo(keyword, page, pageSize).deliverTo(this)
    }

    override fun onSuccess(data: SearchResult) {
        mView.onSearchResult(data, 1, false)
    }

    override fun onError(msg: String?) {
        mView.showToast(msg)
    }
}
