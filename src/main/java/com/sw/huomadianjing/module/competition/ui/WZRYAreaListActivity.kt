/*
 * Lets the user pick a server area from a list and hands the choice back to the activity that
 * started this screen. initViews creates a WzryServerPresenter, and showRoleServers receives the
 * server list. A non-empty list fills the recycler view, and tapping a row sets RESULT_OK with the
 * areaName and areaId extras, then finishes. A null or empty list replaces loadContainer's content
 * with an empty view, and leaving with back gives RESULT_CANCELED.
 */
package com.sw.huomadianjing.module.competition.ui

import android.app.Activity
import android.content.Intent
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
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.WZRYRole
import com.sw.huomadianjing.bean.WZRYServer
import com.sw.huomadianjing.callback.SimpleOnItemClickListener
import com.sw.huomadianjing.module.competition.presenter.WzryServerPresenter
import com.sw.huomadianjing.module.competition.view.RoleServerView
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.UiUtils
import kotlinx.android.synthetic.main.activity_choose_wzryarea.*

/**
 *  Description  : wzry大区列表
 */

@ActivityFragmentInject(contentViewId = R.layout.activity_choose_wzryarea, toolbarTitle = R.id.title, enableSlidr = true)
class WZRYAreaListActivity : BaseActivity<PresenterLifecycle>(), RoleServerView {
    // Set only when showRoleServers gets a non-empty list, and the click handler reads rows from
    // it by position.
    var adapter: BaseRecyclerAdapter<WZRYServer.Data>? = null
    // Non-null only after showEmptyView has run once, so a later non-empty list can hide it.
    var emptyView: View? = null

    // These strings are the extra names written into the result Intent, so the caller must read
    // the choice back under the same keys.
    companion object {
        val areaName = "areaName"
        val areaId = "areaId"
    }


    // Does nothing on this screen, which only uses the server list and loading callbacks.
    override fun onRoleResult(result: BaseResult?) {
    }

    override fun initViews() {
        titleView.setText("选择大区")
        header.visibility = View.GONE
        // The presenter is rebuilt on each initViews. If the platform extra is absent,
        // ChooseWZRYRoleActivity.zoneType is used as the default.
        presenter = WzryServerPresenter(this, intent.getIntExtra(ChooseWZRYRoleActivity.platformKey, ChooseWZRYRoleActivity.zoneType))
    }

    override fun showRoleInfo(role: WZRYRole?, isSuccess: Boolean) {
    }

    override fun showRoleServers(list: List<WZRYServer.Data>?) {
        if (list != null && list.isNotEmpty()) {
            if (emptyView != null) {
                emptyView?.visibility = View.GONE
            }
            val manager = LinearLayoutManager(this)
            // One LinearLayoutManager instance goes both to the adapter and to recycler_view.
            adapter = WZRYServerAdapter(this, list, manager, this, list, true, manager)
            adapter?.setOnItemClickListener(object : SimpleOnItemClickListener() {
                override fun onItemClick(view: View?, position: Int) {
                    // A tap on row 2 returns the third entry's serverName and serverId, and if
                    // adapter is null both extras are put as null.
                    val data = adapter?.data?.get(position)
                    setResult(Activity.RESULT_OK, Intent()
                            .putExtra(areaName, data?.serverName)
                            .putExtra(areaId, data?.serverId))
                    this@WZRYAreaListActivity.finish()
                }
            })
            recycler_view.withLayoutManager(manager)
                    .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(this, 10f)))
                    .withItemAnimator(DefaultItemAnimator())
                    .setAnimDuration(250)
                    .withAdapter(adapter)
        } else {
            // A null list and an empty list both end here.
            showEmptyView()
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    private fun showEmptyView() {
        hideLoading()
        // Passes 0 as the image resource, unlike the history screen, which passes a drawable.
        emptyView = UiUtils.createEmptyView(this, 0, "暂无数据~")
        emptyView?.id = R.id.id_null_price_layout
        loadContainer.apply {
            // Clears whatever loadContainer held, so the empty view fills the whole container.
            removeAllViews()
            addView(emptyView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
        }
    }

    override fun onBack(view: View?) {
        onBackPressed()
    }

    override fun onBackPressed() {
        // Back always returns RESULT_CANCELED with no data, so the caller can tell a cancel apart
        // from a pick.
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
