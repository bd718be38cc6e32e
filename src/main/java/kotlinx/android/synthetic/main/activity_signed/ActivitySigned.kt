/*
 * Every read looks the view up again with findViewById, so the properties hold no state and work
 * only while the activity shows layout activity_signed; the view found is taken as the property's
 * declared type, which the layout's widget must match.
 */
package kotlinx.android.synthetic.main.activity_signed

import com.sw.huomadianjing.R

/**
 * Views of layout activity_signed by id, as the Kotlin Android Extensions plugin gave them.
 */
val android.app.Activity.RMBUnit: android.widget.TextView
    get() = findViewById(R.id.RMBUnit)

val android.app.Activity.RMBValue: android.widget.TextView
    get() = findViewById(R.id.RMBValue)

/**
 * btn_exchange is a TextView rather than a Button, so any click handling is set on the TextView.
 */
val android.app.Activity.btn_exchange: android.widget.TextView
    get() = findViewById(R.id.btn_exchange)

val android.app.Activity.iv_only_app: android.widget.ImageView
    get() = findViewById(R.id.iv_only_app)

val android.app.Activity.iv_photo: android.widget.ImageView
    get() = findViewById(R.id.iv_photo)

val android.app.Activity.iv_sign_arrow: android.widget.ImageView
    get() = findViewById(R.id.iv_sign_arrow)

/**
 * Typed TextView despite the iv_ prefix, so the layout widget under this id must be a TextView.
 */
val android.app.Activity.iv_to_sign: android.widget.TextView
    get() = findViewById(R.id.iv_to_sign)

val android.app.Activity.ll_days_container: android.widget.LinearLayout
    get() = findViewById(R.id.ll_days_container)

val android.app.Activity.plusICon: android.widget.TextView
    get() = findViewById(R.id.plusICon)

val android.app.Activity.rl_signed_layout: android.widget.RelativeLayout
    get() = findViewById(R.id.rl_signed_layout)

/**
 * shundouUnit and shundouValue mirror RMBUnit and RMBValue: both pairs are TextViews.
 */
val android.app.Activity.shundouUnit: android.widget.TextView
    get() = findViewById(R.id.shundouUnit)

val android.app.Activity.shundouValue: android.widget.TextView
    get() = findViewById(R.id.shundouValue)

val android.app.Activity.tv_can_get_note: android.widget.TextView
    get() = findViewById(R.id.tv_can_get_note)

val android.app.Activity.tv_count: android.widget.TextView
    get() = findViewById(R.id.tv_count)

val android.app.Activity.tv_name: android.widget.TextView
    get() = findViewById(R.id.tv_name)

val android.app.Activity.tv_signed_days: android.widget.TextView
    get() = findViewById(R.id.tv_signed_days)

val android.app.Activity.tv_signed_note: android.widget.TextView
    get() = findViewById(R.id.tv_signed_note)

val android.app.Activity.tv_swbean_numbers: android.widget.TextView
    get() = findViewById(R.id.tv_swbean_numbers)

val android.app.Activity.tv_time: android.widget.TextView
    get() = findViewById(R.id.tv_time)

/**
 * Typed RelativeLayout though named view_, like the rl_ container above.
 */
val android.app.Activity.view_recommend_exchanges: android.widget.RelativeLayout
    get() = findViewById(R.id.view_recommend_exchanges)
