/*
 * Shows a paged list of notices. A NoticePresenter, created in initViews, reports results to
 * showNotice with a mode code. The first non-empty result builds the adapter and attaches the
 * load-more and refresh listeners, and later results replace or append rows. readNoticeId is
 * loaded from preferences in onCreate and shared with the adapter and the click listener.
 */
package com.sw.huomadianjing.module.news

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup

import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.SpacingItemDecoration
import com.sw.huomadianjing.bean.NoticeBean
import com.sw.huomadianjing.bean.NoticeBean.NoticeEntity
import com.sw.huomadianjing.module.feed.presenter.NoticePresenter
import com.sw.huomadianjing.module.ad.dialog.NoticeView
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UiUtils
import kotlinx.android.synthetic.main.fragment_news.*

@ActivityFragmentInject(contentViewId = R.layout.fragment_news)
class NoticeFragment : BaseFragment<PresenterLifecycle>(), NoticeView {
    // The page size and the start page are passed to every NoticePresenter this fragment and its
    // refresh listener create.
    val pageSize = 10
    val startPage = 1
    // Stays null until a non-empty list arrives. Modes 3 and 4 and the listeners dereference it
    // with !!, so they require it to exist.
    var noticeAdapter: BaseRecyclerAdapter<NoticeEntity>? = null
    var emptyView: View? = null
    // Dash-joined ids of notices already opened. It is read in onCreate, before any row is bound.
    var readNoticeId: String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readNoticeId = PrefsUtils.getString("readedNoticeId")
    }


    override fun initViews(fragmentRootView: View) {
        // Built with true here; NoticeRefreshListener rebuilds it with false when the current
        // presenter cannot page.
        presenter = NoticePresenter(this, startPage, pageSize, true)
    }

    // Modes 1 and 2 handle the first or refreshed page, mode 3 a further page, and mode 4 ends a
    // load-more without new rows. Any other value only ensures that some view is shown.
    override fun showNotice(noticeBean: NoticeBean?, mode: Int, showEmpty: Boolean) {
        // The placeholder is hidden on every call; showNotices may then create a new one.
        emptyView?.visibility=View.GONE
        val data = noticeBean?.data?.list
        when (mode) {
            1 -> {
                refresh_layout.notifyRefresh()
                if (noticeAdapter == null) {
                    showNotices(data, showEmpty)
                } else if (!data.isNullOrEmpty()) {
                    noticeAdapter!!.setData(data)
                } else {
                    // An empty refresh clears the rows, then swaps the container to the empty or
                    // failure view.
                    noticeAdapter!!.setData(data)
                    showNotices(null, showEmpty)
                }
                // Ends any load-more that was still running when the refresh returned.
                if(recycler_view.isLoadingMore){
                    recycler_view.finishLoadMore()
                }
            }
            2 -> {
                refresh_layout.notifyRefresh()
                // Mode 2 acts only before the adapter exists; afterwards it does nothing.
                if (noticeAdapter == null) {
                    showNotices(data, showEmpty)
                    return
                }
            }
            3 -> {
                // A null page and an empty page are both treated as the end of the data.
                if (data == null||data.size==0) {
                    // An empty page with more than two items keeps the list and shows the no-more
                    // footer; with two or fewer the footer is dropped.
                    if(noticeAdapter!!.itemCount>2){
                        noticeAdapter!!.showNoMoreData()
                    }else{
                        noticeAdapter!!.hideLoadMoreFooter()
                    }
                    // The recycler view is told that no more pages remain.
                    recycler_view.setNoMoreData()
                    emptyView?.visibility=View.GONE
                }else{
                    // The loading footer is dropped and the new page appended.
                    noticeAdapter!!.hideLoadMoreFooter()
                    noticeAdapter!!.addData(data)
                    recycler_view!!.finishLoadMore()

                }
            }
            4 -> {
                // The loading footer is removed and the pending load-more finished without adding
                // rows.
                noticeAdapter!!.hideLoadMoreFooter()
                emptyView?.visibility=View.GONE
                recycler_view!!.finishLoadMore()
            }
            else ->{
                // Without an adapter a placeholder is built; with one, the existing list stays.
                if (noticeAdapter == null) {
                    showNotices(null, showEmpty)
                }else{
                    emptyView?.visibility=View.GONE
                }
            }
        }
    }

    // Either fills the container with a placeholder or builds the adapter and wires the list,
    // never both.
    private fun showNotices(data: List<NoticeEntity>?,
                            showEmpty: Boolean) {
        if (data.isNullOrEmpty()) {
            // A true showEmpty gives a failure view whose retry text reports clicks to this
            // fragment; otherwise a plain empty view is shown.
            if (showEmpty) {
                emptyView = UiUtils.createLoadFailedView(activity, "")
                emptyView!!.id = R.id.id_null_price_layout
                emptyView!!.findViewById<View>(R.id.tv_failed_info).setOnClickListener(this)
            } else {
                emptyView = UiUtils.createEmptyView(activity, R.drawable.no_news, "暂无资讯哦~")
            }
            // Clearing first keeps one placeholder in the container at a time.
            rl_load_container.removeAllViews()
            rl_load_container.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyView!!.setOnClickListener(this)
            return
        }
        val layoutManager = LinearLayoutManager(activity)
        // The same list and layout manager are given for both parameter pairs.
        noticeAdapter = NoticeAdapter(this,data, layoutManager, activity, data!!, true, layoutManager)
        noticeAdapter!!.setOnItemClickListener(NoticeItemClickListener(this))
        this.recycler_view!!
                .withLayoutManager(layoutManager)
                .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(activity, 0.0f)))
                .withItemAnimator(DefaultItemAnimator())
                .setAnimDuration(250)
                .withAdapter(noticeAdapter)
        // These listeners are attached only here, so pull-to-refresh and load-more start working
        // after the first non-empty list.
        recycler_view!!.setOnLoadMoreListener(NoticeLoadMoreListener(this))
        refresh_layout!!.setRefreshListener(NoticeRefreshListener(this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
