/*
 * Extension properties on the support Fragment that look each view up in the fragment's root view
 * on every read. The view!! makes a read throw a NullPointerException whenever the fragment has no
 * view, that is before onCreateView has returned it or after the view is destroyed. So these
 * belong in code that runs while the view exists.
 */
package kotlinx.android.synthetic.main.fragment_mine

import com.sw.huomadianjing.R

/**
 * Views of layout fragment_mine by id, as the Kotlin Android Extensions plugin gave them.
 */
val android.support.v4.app.Fragment.iv_avatar: android.widget.ImageView
    get() = view!!.findViewById(R.id.iv_avatar)

val android.support.v4.app.Fragment.iv_birsday: android.widget.ImageView
    get() = view!!.findViewById(R.id.iv_birsday)

val android.support.v4.app.Fragment.iv_nick: android.widget.ImageView
    get() = view!!.findViewById(R.id.iv_nick)

val android.support.v4.app.Fragment.iv_vip: android.widget.ImageView
    get() = view!!.findViewById(R.id.iv_vip)

/**
 * leftWing and rightWing are both ImageViews found by their own ids.
 */
val android.support.v4.app.Fragment.leftWing: android.widget.ImageView
    get() = view!!.findViewById(R.id.leftWing)

/**
 * Read as a RelativeLayout although named ll_, so the widget under this id must be a
 * RelativeLayout.
 */
val android.support.v4.app.Fragment.ll_task: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.ll_task)

val android.support.v4.app.Fragment.main_name: android.widget.TextView
    get() = view!!.findViewById(R.id.main_name)

val android.support.v4.app.Fragment.openVIP: android.widget.TextView
    get() = view!!.findViewById(R.id.openVIP)

val android.support.v4.app.Fragment.rightWing: android.widget.ImageView
    get() = view!!.findViewById(R.id.rightWing)

/**
 * rl_birthday and the other rl_ ids in this file are all read as RelativeLayouts.
 */
val android.support.v4.app.Fragment.rl_birthday: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_birthday)

val android.support.v4.app.Fragment.rl_game_account: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_game_account)

val android.support.v4.app.Fragment.rl_nick: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_nick)

val android.support.v4.app.Fragment.rl_personal_info: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_personal_info)

val android.support.v4.app.Fragment.rl_price: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_price)

val android.support.v4.app.Fragment.rl_shundou: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_shundou)

val android.support.v4.app.Fragment.rl_swbean: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_swbean)

val android.support.v4.app.Fragment.rl_vip: android.widget.RelativeLayout
    get() = view!!.findViewById(R.id.rl_vip)

/**
 * taskCount is a TextView; it and ll_task come from separate lookups in the same root view.
 */
val android.support.v4.app.Fragment.taskCount: android.widget.TextView
    get() = view!!.findViewById(R.id.taskCount)

val android.support.v4.app.Fragment.tv_balance: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_balance)

val android.support.v4.app.Fragment.tv_birsday: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_birsday)

val android.support.v4.app.Fragment.tv_game_account_num: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_game_account_num)

val android.support.v4.app.Fragment.tv_nick: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_nick)

val android.support.v4.app.Fragment.tv_price_count: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_price_count)

val android.support.v4.app.Fragment.tv_setting: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_setting)

val android.support.v4.app.Fragment.tv_shundou: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_shundou)

/**
 * Like each property in this file, reading tv_vip_state repeats the search of the fragment's view
 * tree, so a caller that reads it often can keep the result in a local.
 */
val android.support.v4.app.Fragment.tv_vip_state: android.widget.TextView
    get() = view!!.findViewById(R.id.tv_vip_state)
