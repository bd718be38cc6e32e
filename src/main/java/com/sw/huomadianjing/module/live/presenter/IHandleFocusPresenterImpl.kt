/*
 * Sends one follow-related request as soon as it is constructed, then routes the outcome to the
 * FavoriteView callback that matches the requested FocusType. Success and error both hide the
 * loading indicator first. An error reaches the same callback, with null in place of a result.
 */
package com.sw.huomadianjing.module.live.presenter

import com.sw.huomadianjing.base.BasePresenterImpl
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.module.live.contract.FavoriteView
import com.sw.huomadianjing.module.live.model.FocusModel

class IHandleFocusPresenterImpl(
    view: FavoriteView,
    targetId: Int,
    uid: Int,
    type: FocusType
) : BasePresenterImpl<FavoriteView, BaseResult>(view) {

    enum class FocusType{
        FOCUS_JUDGE, FOCUS_ADD, FOCUS_REMOVE, FOCUS_REPORT
    }

    /**
     * Declared above init, so its null initializer runs before the init block assigns it;
     * dispatchResult reads it when the request finishes.
     */
    private var focusType: FocusType? = null

    init {
        this.focusType = type
        FocusModel().handleFocus(this, targetId, uid, type)
    }

    override fun onSuccess(data: BaseResult) {
        super.onSuccess(data)
        mView.hideLoading()
        dispatchResult(data)
    }

    override fun onError(msg: String?) {
        super.onError(msg)
        mView.hideLoading()
        dispatchResult(null)
    }

    private fun dispatchResult(data: BaseResult?) {
        focusType?.let {
            when(it){
                FocusType.FOCUS_ADD -> mView.onFollowResult(data)
                FocusType.FOCUS_REMOVE -> mView.onUnfollowResult(data)
                FocusType.FOCUS_REPORT -> mView.onReportResult(data)
                FocusType.FOCUS_JUDGE -> mView.onFavoriteJudged(data)
            }
        }
    }
}
