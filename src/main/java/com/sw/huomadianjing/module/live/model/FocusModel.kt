/*
 * Turns a FocusType into the action name sent through handleFocus with the target id and the user
 * id. deliverTo routes the reply to dataView, and the returned Subscription lets the caller cancel
 * the request.
 */
package com.sw.huomadianjing.module.live.model

import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.callback.DataView
import com.sw.huomadianjing.module.live.presenter.IHandleFocusPresenterImpl.FocusType
import com.sw.huomadianjing.network.api.ApiClient
import rx.Subscription

/** Follow state of a room: ask, follow, unfollow or report it. */
class FocusModel {

    fun handleFocus(dataView: DataView<BaseResult>, targetId: Int, uid: Int, type: FocusType): Subscription {
        // Used as an expression, so this when must cover every FocusType. A new enum value will
        // not compile until it gets a branch here.
        val action = when (type) {
            FocusType.FOCUS_JUDGE -> "isFocus"
            FocusType.FOCUS_ADD -> "addFocus"
            FocusType.FOCUS_REMOVE -> "removeFocus"
            FocusType.FOCUS_REPORT -> "report"
        }
        return ApiClient.getDefaultClient().handleFocus(action, targetId, uid).deliverTo(dataView)
    }
}
