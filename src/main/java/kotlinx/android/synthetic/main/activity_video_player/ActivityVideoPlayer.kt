package kotlinx.android.synthetic.main.activity_video_player

import android.app.Activity
import android.support.v7.widget.RecyclerView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.dl7.player.media.LiveIjkPlayerView
import com.sw.huomadianjing.R

// Views of layout activity_video_player, looked up in the activity.

// As the plugin gave it, without a null check: VideoPlayerWebviewActivity's layout has no player,
// and the screen tests it for null.
val Activity.live_video_view: LiveIjkPlayerView get() = unchecked(findViewById(R.id.live_video_view))

@Suppress("UNCHECKED_CAST")
private fun <T> unchecked(view: Any?): T = view as T

val Activity.iv_left: ImageView get() = findViewById(R.id.iv_left)

val Activity.iv_share: ImageView get() = findViewById(R.id.iv_share)

val Activity.progressBar: ProgressBar get() = findViewById(R.id.progressBar)

val Activity.iv_avatar: ImageView get() = findViewById(R.id.iv_avatar)

val Activity.anchorName: TextView get() = findViewById(R.id.anchorName)

val Activity.anchorInfo: TextView get() = findViewById(R.id.anchorInfo)

val Activity.videoList: RecyclerView get() = findViewById(R.id.videoList)

val Activity.isFavorite: TextView get() = findViewById(R.id.isFavorite)
