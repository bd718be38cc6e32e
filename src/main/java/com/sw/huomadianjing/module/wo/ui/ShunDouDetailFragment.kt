/*
 * Shows the signed-in user's bean change history as a paged list with pull-to-refresh and
 * load-more. initViews creates a ShunListPresenter for the stored user id, starting at page 1 with
 * pages of 10. The presenter reports each result to showShunBeans along with a load type. The
 * first non-empty result makes showList build the adapter and attach the load-more and refresh
 * listeners, which call back into the presenter through listPresenter. Until that happens only the
 * empty view is shown.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Intent
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.widget.RelativeLayout
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.app.AppHelper
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.SpacingItemDecoration
import com.sw.huomadianjing.bean.ShunBeanList
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.wo.presenter.ShunListPresenter
import com.sw.huomadianjing.module.wo.view.ShunBeanView
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UiUtils
import com.sw.huomadianjing.utils.User
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView
import com.sw.huomadianjing.widget.refresh.RefreshLayout

@ActivityFragmentInject(contentViewId = R.layout.fragment_shundou_detail)
class ShunDouDetailFragment : BaseFragment<PresenterLifecycle>(), ShunBeanView {
    /**
     * Neither startTime nor endTime is assigned in this class, so the presenter receives null for
     * both.
     */
    private var startTime: String? = null
    private var endTime: String? = null
    private val type = ""
    private val pageSize = 10

    private var emptyView: View? = null
    /**
     * Stays null until showList gets a non-empty page, and the listeners assume it is set by then.
     */
    internal var adapter: BaseRecyclerAdapter<ShunBeanList.DataEntity.Row>? = null

    // Gives the load-more and refresh listeners access to the presenter
    internal val listPresenter: PresenterLifecycle?
        get() = presenter

    override fun initViews(view: View?) {
        // The stored userId must parse as an integer, or Integer.valueOf throws here.
        val userId = Integer.valueOf(PrefsUtils.getString("userId"))
        presenter = ShunListPresenter(this, userId, startTime, endTime, type, 1, pageSize)
    }

    override fun showShunBeans(list: ShunBeanList?, loadType: Int) {
        // A null response or a successful one with a null list shows the empty view; a failed
        // one (it carries no data) goes on to the code 10008 check.
        if (list == null || list.success && list.data.list == null) {
            showList(null)
            return
        }
        // A failed response with code 10008 clears the saved user info, opens LoginActivity and
        // finishes the host activity instead of showing any list.
        if (!list.success && list.code == 10008) {
            User.INSTANCE.clearUserInfo()
            startActivity(Intent(AppHelper.getContext(), LoginActivity::class.java))
            activity!!.finish()
            return
        }
        // Any other failed response carries no data either and is shown like a null response.
        if (!list.success) {
            showList(null)
            return
        }

        val rows = list.data.list

        when (loadType) {
            // refresh
            1 -> {
                view!!.findViewById<RefreshLayout>(R.id.refresh_layout).notifyRefresh()
                // Clearing first means that a refresh with no rows leaves the list empty.
                if (adapter != null) {
                    adapter!!.setData(null)
                }
                if (adapter == null) {
                    showList(rows)
                } else
                    if (rows == null || rows.size == 0) {
                        if (emptyView != null) {
                            emptyView!!.visibility = View.VISIBLE
                        }
                    } else {
                        adapter!!.setData(rows)
                    }

                val refreshRecyclerView = view!!.findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view)
                // A refresh can arrive while a load-more is pending, so that load-more is ended
                // too.
                if (refreshRecyclerView.isLoadingMore) {
                    refreshRecyclerView.finishLoadMore()
                }
            }
            2 -> {
                view!!.findViewById<RefreshLayout>(R.id.refresh_layout).notifyRefresh()
                // This load type builds the list only the first time and leaves an existing
                // adapter untouched.
                if (adapter == null) {
                    showList(rows)
                }
            }
            // load more
            3 -> {
                // The loading footer is dropped and this page's rows appended.
                if (rows != null && rows.size != 0) {
                    adapter!!.hideLoadMoreFooter()
                    adapter!!.addData(rows)
                    //有新增内容或是需要隐藏尾部，直接调用adapter相应方法即可
                    view!!.findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view).finishLoadMore()
                } else {
                    // When no new rows arrive, a list of more than 2 items shows the no-more-data
                    // footer and a shorter one is cleared. In both cases the view is told that no
                    // more pages exist.
                    if (adapter!!.itemCount > 2) {
                        adapter!!.showNoMoreData()
                    } else {
                        adapter!!.setData(null)
                    }
                    view!!.findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view).setNoMoreData()
                }
            }
            4 -> {
                // Empties the list and ends the pending load-more.
                adapter!!.setData(null)
                view!!.findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view).finishLoadMore()
            }
            else -> if (adapter == null) {
                showList(null)
            }
        }
    }

    private fun showList(rows: List<ShunBeanList.DataEntity.Row>?) {
        if (rows == null || rows.size == 0) {
            // Each call makes a new empty view that replaces everything in the load container at
            // full width and height (-1 is MATCH_PARENT). Clicks on it go to this fragment.
            emptyView = UiUtils.createEmptyView(requireActivity(), 0, "还没有记录哦~")
            emptyView!!.id = R.id.id_null_price_layout
            val layout = view!!.findViewById<RelativeLayout>(R.id.rl_load_container)
            layout.removeAllViews()
            val container = view!!.findViewById<RelativeLayout>(R.id.rl_load_container)
            container.addView(emptyView, -1, -1)
            emptyView!!.setOnClickListener(this)
            return
        }
        val manager = LinearLayoutManager(requireActivity())

        // The same manager and rows are passed for both pairs of constructor parameters.
        adapter = ShunDouAdapter(this, rows, manager, requireActivity(), rows, true, manager)

        view!!.findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view)
                .withLayoutManager(manager)
                .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(requireActivity(), 0f)))
                .withItemAnimator(DefaultItemAnimator())
                .setAnimDuration(250)
                .withAdapter(adapter)

        // The listeners are attached only here, so paging and pull-to-refresh start working once a
        // first non-empty page has been shown.
        view!!.findViewById<AutoLoadMoreRecyclerView>(R.id.recycler_view).setOnLoadMoreListener(ShunDouLoadMoreListener(this))
        view!!.findViewById<RefreshLayout>(R.id.refresh_layout).setRefreshListener(ShunDouRefreshListener(this))

    }
}
