/*
 * Nothing is cached: each read calls findViewById on the activity again, so a property only finds
 * its view once the activity's content holds that id, and the view found is taken as the declared
 * type.
 */
package kotlinx.android.synthetic.main.activity_choose_wzryarea

import android.app.Activity
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import com.sw.huomadianjing.R
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView

// Views of layout activity_choose_wzryarea, looked up in the activity.

val Activity.header: View get() = findViewById(R.id.header)

val Activity.recycler_view: AutoLoadMoreRecyclerView get() = findViewById(R.id.recycler_view)

val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)

val Activity.loadContainer: RelativeLayout get() = findViewById(R.id.loadContainer)

val Activity.kda: TextView get() = findViewById(R.id.kda)
