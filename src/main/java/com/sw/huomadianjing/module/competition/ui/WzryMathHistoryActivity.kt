/*
 * Shows the user's match records for one leaderboard catalog. initViews reads the catalog from the
 * matchID extra and builds a WzryMatchHistoryPresenter with it and the stored userId.
 * showMatchHistory picks the header label from the catalog in the response, then either fills the
 * recycler view with recordList or shows an empty-state view with an image. The loading overrides
 * call super first and then toggle progressBar.
 */
package com.sw.huomadianjing.module.competition.ui

import android.app.Activity
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.SpacingItemDecoration
import com.sw.huomadianjing.bean.WZRYMatchHistory
import com.sw.huomadianjing.module.competition.presenter.WzryMatchHistoryPresenter
import com.sw.huomadianjing.module.competition.view.MatchHistoryView
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UiUtils
import kotlin.jvm.internal.Ref
import kotlinx.android.synthetic.main.activity_choose_wzryarea.*

/**
 *  Description  : 召唤师的历史战绩
 */

@ActivityFragmentInject(contentViewId = R.layout.activity_choose_wzryarea, toolbarTitle = R.id.title, enableSlidr = true)
class WzryMathHistoryActivity : BaseActivity<PresenterLifecycle>(), MatchHistoryView {


    var adapter: BaseRecyclerAdapter<WZRYMatchHistory.Data.Entity>? = null
    var emptyView: View? = null
    // Stays -1 until initViews reads the extra, and also when the extra is missing.
    var catalog = -1
    // Read when the activity object is constructed, and toInt throws NumberFormatException if the
    // stored string is not an integer.
    private var userId = PrefsUtils.getString("userId").toInt()

    // Catalog codes compared with the catalog in the response to choose the kda header text.
    companion object {
        val matchIdKey = "matchID"
        private val catalogKills = 1
        private val catalogWinStreak = 2
        val catalogKda = 3
        private val catalogTotalKills = 4
    }

    override fun initViews() {
        titleView.setText("我的战绩")
        // The same value is passed to the presenter and kept in the catalog field.
        catalog = intent.getIntExtra(matchIdKey, -1)
        presenter = WzryMatchHistoryPresenter(this, catalog, userId)
    }

    override
    fun showMatchHistory(history: WZRYMatchHistory) {
        val list = Ref.ObjectRef<List<WZRYMatchHistory.Data.Entity>?>()
        // Wrapped in a Ref so the adapter receives both the holder and its current element.
        list.element = history.data.recordList
        // 按榜单类型切换表头文字
        if (history.data.catalog == catalogKills) {
            kda.text = "击杀"
        } else if (history.data.catalog == catalogWinStreak) {
            kda.text = "连胜"
        } else if (history.data.catalog == catalogKda) {
            kda.text = "KDA"
        } else if (history.data.catalog == catalogTotalKills) {
            kda.text = "累计击杀"
        }
        if (list.element != null && list.element!!.isNotEmpty()) {
            // Hidden here explicitly, while the empty branch hides loading inside showEmptyView.
            hideLoading()
            if (emptyView != null) {
                emptyView?.visibility = View.GONE
            }
            val manager = LinearLayoutManager(this)
            // The full history is passed along with the record list, so the adapter can read more
            // than just the rows.
            adapter = MatchHistoryAdapter(this, history, list, manager, this, list.element, true, manager)
            recycler_view.withLayoutManager(manager)
                    .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(this, 10f)))
                    .withItemAnimator(DefaultItemAnimator())
                    .setAnimDuration(250)
                    .withAdapter(adapter)
        } else {
            showEmptyView()
        }
    }

    override fun showLoading() {
        super.showLoading()
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        super.hideLoading()
        progressBar.visibility = View.GONE
    }

    override fun onBack(view: View?) {
        super.onBack(view)
        setResult(Activity.RESULT_OK)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        setResult(Activity.RESULT_OK)
    }

    private fun showEmptyView() {
        hideLoading()
        // Uses the wzry_no_history image with its own message, unlike the area list's empty view.
        emptyView = UiUtils.createEmptyView(this, R.drawable.wzry_no_history, "还没有参加比赛哦~")
        emptyView?.id = R.id.id_null_price_layout
        // Replaces every child of loadContainer, so the empty view fills the whole area.
        loadContainer.apply {
            removeAllViews()
            addView(emptyView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
    }
}
