/*
 * Each read repeats the findViewById lookup with no cache; the pager and tabs come from the
 * support v4 and design libraries, so the layout must use those classes.
 */
package kotlinx.android.synthetic.main.activity_sw_bean_detail

import com.sw.huomadianjing.R

/**
 * Views of layout activity_sw_bean_detail by id, as the Kotlin Android Extensions plugin gave them.
 */
val android.app.Activity.back: android.widget.TextView
    get() = findViewById(R.id.back)

/**
 * Typed TextView despite the iv_ prefix.
 */
val android.app.Activity.iv_explain_swbean: android.widget.TextView
    get() = findViewById(R.id.iv_explain_swbean)

val android.app.Activity.shundou_inner_viewpager: android.support.v4.view.ViewPager
    get() = findViewById(R.id.shundou_inner_viewpager)

val android.app.Activity.tabs: android.support.design.widget.TabLayout
    get() = findViewById(R.id.tabs)

val android.app.Activity.tv_signed: android.widget.TextView
    get() = findViewById(R.id.tv_signed)

val android.app.Activity.tv_swbean_number: android.widget.TextView
    get() = findViewById(R.id.tv_swbean_number)
