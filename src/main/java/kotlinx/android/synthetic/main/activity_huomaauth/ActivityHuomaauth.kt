/*
 * Each read calls findViewById again with no cache, so the properties are usable only after layout
 * activity_huomaauth is the activity's content.
 */
package kotlinx.android.synthetic.main.activity_huomaauth

import com.sw.huomadianjing.R

/**
 * Views of layout activity_huomaauth by id, as the Kotlin Android Extensions plugin gave them.
 */
val android.app.Activity.auth: android.widget.TextView
    get() = findViewById(R.id.auth)

val android.app.Activity.avatar: android.widget.ImageView
    get() = findViewById(R.id.avatar)

val android.app.Activity.cancel: android.widget.TextView
    get() = findViewById(R.id.cancel)

val android.app.Activity.iv_back: android.widget.ImageView
    get() = findViewById(R.id.iv_back)

val android.app.Activity.name: android.widget.TextView
    get() = findViewById(R.id.name)

/**
 * Same name and id as progressBar in the other layouts' packages; the import decides which
 * declaration a file sees, but both find R.id.progressBar.
 */
val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById(R.id.progressBar)

val android.app.Activity.tv_title: android.widget.TextView
    get() = findViewById(R.id.tv_title)
