/*
 * Each read calls findViewById again, so the properties keep no state and need layout
 * activity_video_search as the activity's content.
 */
package kotlinx.android.synthetic.main.activity_video_search

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView
import com.sw.huomadianjing.widget.TagFlowLayout

// Views of layout activity_video_search, looked up in the activity.

val Activity.searchTxt: EditText get() = findViewById(R.id.searchTxt)

val Activity.clearKeyWords: ImageView get() = findViewById(R.id.clearKeyWords)

/**
 * Shares the name cancel with the huomaauth package, where it also finds R.id.cancel as a
 * TextView; the import decides which declaration applies.
 */
val Activity.cancel: TextView get() = findViewById(R.id.cancel)

val Activity.clearRecord: ImageView get() = findViewById(R.id.clearRecord)

val Activity.mainTxt: TextView get() = findViewById(R.id.mainTxt)

val Activity.hotSearch: TagFlowLayout get() = findViewById(R.id.hotSearch)

/**
 * Typed plain View, so any widget class under this id satisfies the read.
 */
val Activity.searchRecordLayout: View get() = findViewById(R.id.searchRecordLayout)

val Activity.recordsView: RecyclerView get() = findViewById(R.id.recordsView)

/**
 * Search results use the app's AutoLoadMoreRecyclerView, while the record list at recordsView is a
 * plain RecyclerView.
 */
val Activity.searchResult: AutoLoadMoreRecyclerView get() = findViewById(R.id.searchResult)

val Activity.rl_load_container: RelativeLayout get() = findViewById(R.id.rl_load_container)
