package kotlinx.android.synthetic.main.fragment_news

import android.support.v4.app.Fragment
import android.widget.RelativeLayout
import com.sw.huomadianjing.R
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView
import com.sw.huomadianjing.widget.refresh.RefreshLayout

// The views of layout fragment_news that the fragments use, looked up in the fragment's view.

val Fragment.rl_load_container: RelativeLayout get() = view!!.findViewById(R.id.rl_load_container)

val Fragment.refresh_layout: RefreshLayout get() = view!!.findViewById(R.id.refresh_layout)

val Fragment.recycler_view: AutoLoadMoreRecyclerView get() = view!!.findViewById(R.id.recycler_view)
