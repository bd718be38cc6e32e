package kotlinx.android.synthetic.main.activity_agreement

import com.sw.huomadianjing.R

/**
 * Views of layout activity_agreement by id, as the Kotlin Android Extensions plugin gave them.
 */
val android.app.Activity.iv_share: android.widget.ImageView
    get() = findViewById(R.id.iv_share)

val android.app.Activity.progressBar: android.widget.ProgressBar
    get() = findViewById(R.id.progressBar)

val android.app.Activity.webview: com.sw.huomadianjing.module.wo.view.ProgressWebView
    get() = findViewById(R.id.webview)
