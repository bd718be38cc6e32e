/*
 * Shows the news list and its placeholders. A NewsPresenter is created in initViews and reports
 * back through showNews, whose showType picks first fill, replacement, append or footer teardown.
 * The adapter, load-more and pull-to-refresh listeners are wired only the first time showNewsList
 * gets rows. Until then, rl_load_container holds a loading, failed or empty view. readedNewsIds is
 * loaded from prefs in onCreate and shared with NewsAdapter and NewsItemClickListener.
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
import com.sw.huomadianjing.bean.NewsBean
import com.sw.huomadianjing.module.feed.presenter.NewsPresenter
import com.sw.huomadianjing.module.ad.dialog.NewsView
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.UiUtils
import kotlinx.android.synthetic.main.fragment_news.*

@ActivityFragmentInject(contentViewId = R.layout.fragment_news)
open class NewsFragment : BaseFragment<PresenterLifecycle>(), NewsView {
    // Failed or empty placeholder, null until showNewsList receives no rows; onClick hides it on
    // retry.
    var emptyView: View? = null
    var loadingView: View? = null
    // Mirrors setUserVisibleHint so showLoading only adds a spinner while this page is visible.
    var visible: Boolean = false
    // pageSize and startPage are passed to every NewsPresenter built here and by
    // NewsRefreshListener.
    val pageSize = 10
    val startPage = 1
    // Stays null until the first non-empty list, and the listeners dereference it with !!.
    var adapter: BaseRecyclerAdapter<NewsBean.DataEntity.NewsEntity>? = null
    // Ids of opened entries joined with "-", for example "12-40", and persisted under
    // "readedNewsId".
    var readedNewsIds: String? = null

    companion object {
        private var titleKey = "title"
        fun newInstance(title: String): NewsFragment {
            val fragment = NewsFragment()
            val args = Bundle()
            // The title is stored under titleKey, which the companion exposes as titleArgKey.
            args.putString(titleArgKey, title)
            fragment.arguments = args
            return fragment
        }

        protected val titleArgKey: String
            get() {
                return titleKey
            }
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        this.visible = isVisibleToUser
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        readedNewsIds = PrefsUtils.getString("readedNewsId")
    }

    override fun initViews(fragmentRootView: View) {
        // NewsRefreshListener builds the same presenter with false instead of true as the last
        // argument.
        presenter = NewsPresenter(this, PrefsUtils.getString("city"), startPage, pageSize, true)
    }


    override fun showLoading() {
        if (!visible) {
            return
        }
        // Built once and reused.
        if (loadingView == null) {
            loadingView = UiUtils.createLoadingView(activity, "")
        }
        // hideLoading removes this same instance from rl_load_container.
        rl_load_container.addView(loadingView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun hideLoading() {
        rl_load_container.removeView(loadingView)
    }

    override fun onClick(v: View) {
        super.onClick(v)
        when (v.id) {
            // Only the failed view registers tv_failed_info (see showNewsList), so this acts as a
            // retry: hide the placeholder and reload from startPage.
            R.id.tv_failed_info -> {
                emptyView!!.visibility = View.GONE
                presenter = NewsPresenter(this, PrefsUtils.getString("city"), startPage, pageSize, true)
            }
            else -> {

            }
        }
    }

    // Types 1 and 2 only build the list when no adapter exists yet. Type 1 also replaces the
    // contents on later calls, 3 handles a load-more result and 4 drops the loading footer.
    override fun showNews(data: NewsBean.DataEntity?, showType: Int, isLogin: Boolean) {
        // Any placeholder is hidden first, whatever the showType.
        emptyView?.visibility = View.GONE
        var newsdatas: List<NewsBean.DataEntity.NewsEntity>? = data?.rows
        when (showType) {
            1 -> {
                refresh_layout.notifyRefresh()
                if (adapter == null) {
                    // 第一次请求更新
                    showNewsList(newsdatas, isLogin)
                } else {
                    if (newsdatas != null && newsdatas.isNotEmpty()) {
                        adapter!!.setData(newsdatas)
                    } else {
                        // With an adapter but no rows, the list is cleared and showNewsList(null)
                        // puts the failed or empty view into rl_load_container.
                        adapter!!.setData(newsdatas)
                        showNewsList(null, isLogin)
                    }
                }
                // A pending load-more is ended because the contents were just replaced.
                if (recycler_view.isLoadingMore) {
                    recycler_view.finishLoadMore()
                }
            }
            2 -> {
                refresh_layout.notifyRefresh()
                if (adapter == null) {
                    // 第一次远程请求
                    showNewsList(newsdatas, isLogin)
                }
            }
            3 -> {
                // 加载更多
                if (newsdatas == null || newsdatas.size == 0 ) {
                    // 远程到头了，更新下视图
                    if (adapter!!.itemCount > 2) {
                        adapter!!.showNoMoreData()
                    } else {
                        adapter!!.hideLoadMoreFooter()
                    }
                    // Tells the recycler view that paging has ended.
                    recycler_view.setNoMoreData()
                    emptyView?.visibility = View.GONE
                } else {
                    // The footer is removed before appending so the new rows follow the last item.
                    adapter!!.hideLoadMoreFooter()
                    adapter!!.addData(newsdatas)
                    recycler_view.finishLoadMore()
                }
            }
            4 -> {
                adapter!!.hideLoadMoreFooter()
                emptyView?.visibility = View.GONE
                recycler_view.finishLoadMore()
            }
            else -> {
                // Any other showType builds the placeholder only if no list exists yet.
                if (adapter == null) {
                    showNewsList(null, isLogin)
                } else {
                    emptyView?.visibility = View.GONE
                }
            }
        }
    }

    // Either installs a placeholder (no rows) or builds the adapter and wires the recycler view;
    // isLogin picks a failed view with a retry target over a plain empty view.
    private fun showNewsList(newsList: List<NewsBean.DataEntity.NewsEntity>?, isLogin: Boolean) {
        if (newsList == null || newsList.size == 0) {
            // 无数据时显示加载失败视图或空视图
            if (isLogin) {
                emptyView = UiUtils.createLoadFailedView(activity, "")
                emptyView!!.id = R.id.id_null_price_layout
                val errorInfo = emptyView!!.findViewById<View>(R.id.tv_failed_info)
                errorInfo.setOnClickListener(this)
            } else {
                emptyView = UiUtils.createEmptyView(activity, R.drawable.no_news, "暂无资讯哦~")
            }
            // Clearing the container also removes a loading view left by showLoading.
            rl_load_container.removeAllViews()
            rl_load_container.addView(emptyView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyView!!.setOnClickListener(this)
        } else {
            val layoutManager = LinearLayoutManager(activity)
            // The same list goes in as both newsList and items, and the same layout manager fills
            // both manager parameters.
            adapter = NewsAdapter(this, newsList, layoutManager, activity, newsList, true, layoutManager)
            adapter!!.setOnItemClickListener(NewsItemClickListener(this))
                    //准备一个RecyclerView　监听回调
            recycler_view.withLayoutManager(layoutManager)
                    .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(activity, 0f)))//无分割线
                    .withItemAnimator(DefaultItemAnimator())
                    .setAnimDuration(250)
                    .withAdapter(adapter)
            // Load-more and pull-to-refresh are attached only here, so they are active only after
            // a first non-empty page.
            recycler_view.setOnLoadMoreListener(NewsLoadMoreListener(this))
            //下拉刷新
            refresh_layout.setRefreshListener(NewsRefreshListener(this))
        }
    }
}
