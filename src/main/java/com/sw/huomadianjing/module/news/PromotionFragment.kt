/*
 * Shows a refreshable, paged list of promotions, or an empty or load-failure placeholder when
 * there is nothing to show. initViews creates an AdPresenter for the first page. Results come back
 * through onAdResult, whose status code picks the branch. The first non-empty result builds the
 * adapter and attaches the load-more and refresh listeners; later results replace or append the
 * adapter's data. A null adapter means no list has been shown yet.
 */
package com.sw.huomadianjing.module.news

import android.os.Bundle
import android.support.v7.widget.DefaultItemAnimator
import android.support.v7.widget.LinearLayoutManager
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.base.SpacingItemDecoration
import com.sw.huomadianjing.bean.AdResult
import com.sw.huomadianjing.module.feed.presenter.AdPresenter
import com.sw.huomadianjing.module.ad.dialog.AdResultListener
import com.sw.huomadianjing.module.competition.presenter.CompetitionPagingContract
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.ImageView.ImageOptions
import com.sw.huomadianjing.utils.LogUtils
import com.sw.huomadianjing.utils.UiUtils
import com.sw.huomadianjing.widget.AutoLoadMoreRecyclerView
import com.sw.huomadianjing.widget.refresh.RefreshLayout
import kotlinx.android.synthetic.main.fragment_news.*

@ActivityFragmentInject(contentViewId = R.layout.fragment_news)
class PromotionFragment : BaseFragment<PresenterLifecycle>(), AdResultListener {

    // Both values go to every AdPresenter built here, in initViews and on refresh without a paging
    // presenter.
    internal val pageSize = 10
    private val startPage = 1

    // Stays null until a non-empty list arrives; onAdResult checks it to choose between building
    // the list and updating it.
    internal var adapter: BaseRecyclerAdapter<AdResult.AdsEntity>? = null

    private var emptyView: View? = null

    var imageOptions: ImageOptions? = null
    override fun initViews(view: View?) {

        presenter = AdPresenter(this, startPage, pageSize)


        // Placeholder and error use the same drawable, so a failed image looks the same as one
        // still loading.
        imageOptions = ImageOptions.ImageOptionsBuilder().placeholder(R.drawable.ad_load_begin).error(R.drawable.ad_load_begin).build()


    }

    override fun onAdResult(entity: AdResult?, status: Int, showLoadErrorPageIfNeed: Boolean) {

        // The placeholder is hidden before any branch runs; only updateList puts a new one in
        // place.
        emptyView?.visibility = View.GONE

        val adList = entity?.data?.entityList

        when (status) {
            // refresh succeeded
            1 -> {
                LogUtils.e("TYPE_REFRESH_SUCCESS")
                refresh_layout!!.notifyRefresh()
                if (adapter == null) {
                    // With no adapter yet, a non-empty list builds it, and an empty or null one
                    // shows a placeholder.
                    updateList(adList, showLoadErrorPageIfNeed)
                } else {
                    if (adList != null && !adList.isEmpty()) {
                        adapter!!.setData(adList)
                    } else {
                        // An empty refresh clears the rows and puts a placeholder in
                        // rl_load_container; updateList(null, ...) never rebuilds the adapter.
                        adapter!!.setData(adList)
                        updateList(null, showLoadErrorPageIfNeed)
                    }
                }
                if (recycler_view!!.isLoadingMore()) recycler_view!!.finishLoadMore()
            }

            // refresh failed
            2 -> {
                refresh_layout!!.notifyRefresh()
                // A failed refresh keeps any rows already shown; a placeholder appears only when
                // no list exists.
                if (adapter == null) {
                    updateList(adList, showLoadErrorPageIfNeed)
                }
            }
            // load more succeeded
            3 -> {
                if (adList != null && adList.size != 0) {
                    adapter!!.hideLoadMoreFooter()
                    updateMoreList(adList)
                    recycler_view!!.finishLoadMore()
                } else {
                    // With more than two items, for example 3, the adapter shows its no-more-data
                    // footer; with 2 or fewer the footer is only hidden. Both paths mark the
                    // recycler view as having no more data.
                    if (adapter!!.itemCount > 2) {
                        adapter!!.showNoMoreData()
                    } else {
                        adapter!!.hideLoadMoreFooter()
                    }
                    recycler_view!!.setNoMoreData()
                    emptyView?.visibility = View.GONE
                }
            }
            // load more failed
            4 -> {
                adapter!!.hideLoadMoreFooter()
                emptyView?.visibility = View.GONE
                recycler_view!!.finishLoadMore()
            }
            else -> {
                // Any other status shows a placeholder only when there is no list yet.
                if (adapter == null) {
                    updateList(null, showLoadErrorPageIfNeed)
                } else {
                    emptyView?.visibility = View.GONE
                }
            }
        }
    }

    // A non-empty list goes to updateContent. Anything else swaps rl_load_container's content for
    // a single placeholder: the failure view when showLoadErrorPageIfNeed is true, otherwise the
    // empty view.
    private fun updateList(list: List<AdResult.AdsEntity>?, showLoadErrorPageIfNeed: Boolean) {
        if (list != null && list.size != 0) {
            updateContent(list)
        } else {
            emptyView = if (showLoadErrorPageIfNeed) {
                UiUtils.createLoadFailedView(activity, "")
            } else {
                UiUtils.createEmptyView(activity, R.drawable.no_news, "暂无活动哦~")
            }
            if (showLoadErrorPageIfNeed) {
                emptyView!!.id = R.id.id_null_price_layout
                // On the failure view, both tv_failed_info and the whole view send their clicks to
                // this fragment.
                emptyView!!.findViewById<View>(R.id.tv_failed_info).setOnClickListener(this)
            }
            rl_load_container.removeAllViews()
            rl_load_container.addView(emptyView, RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            emptyView!!.setOnClickListener(this)
        }


    }

    // Reached from onAdResult only while adapter is null, so each call builds a fresh adapter,
    // layout setup and listeners.
    private fun updateContent(adList: List<AdResult.AdsEntity>?) {
        // Throws on null; callers pass only non-empty lists.
        adapter = PromotionAdapter(this, activity, adList!!, true)
        adapter!!.setOnItemClickListener(PromotionItemClickListener(this))
        val layoutManager = LinearLayoutManager(activity)
        recycler_view.layoutManager = layoutManager

        recycler_view.setAdapter(adapter)
        // The decoration gets 0 dp converted to pixels, which is 0; the animation duration is set
        // to 250.
        recycler_view!!.withLayoutManager(layoutManager)//线性布局
                .withItemDecoration(SpacingItemDecoration(DensityUtils.dp2px(activity, 0.0f)))
                .withItemAnimator(DefaultItemAnimator())
                .setAnimDuration(250)
                .withAdapter(adapter)
        // Load-more and refresh listeners are attached only here, so neither is wired by this
        // fragment before a non-empty list has been shown.
        recycler_view!!.setOnLoadMoreListener(LoadMoreListener(this))
        refresh_layout!!.setRefreshListener(RefreshListener(this))
    }

    private fun updateMoreList(resultList: List<AdResult.AdsEntity>?) {
        // Appends after the current rows; the adapter must already exist.
        adapter!!.addData(resultList)
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    internal class LoadMoreListener : AutoLoadMoreRecyclerView.OnLoadMoreListener {

        internal var fragment: PromotionFragment

        constructor( itemFragment: PromotionFragment) {
            fragment = itemFragment
        }


        override fun onLoadMore() {
            // Load-more runs only for a CompetitionPagingContract; the list then scrolls to its
            // last row so the loading footer shows.
            if (fragment.presenter is CompetitionPagingContract) {
                (fragment.presenter as CompetitionPagingContract).loadMore()
                fragment.adapter!!.showLoadMoreFooter()
                fragment.recycler_view!!.scrollToPosition(fragment.adapter!!.itemCount - 1)
            }

        }

    }

    internal class RefreshListener : RefreshLayout.OnRefreshListener {

        internal var fragment : PromotionFragment
        constructor(itemFragment: PromotionFragment) {
            fragment = itemFragment
        }

        override fun onRefresh() {
            // Without an CompetitionPagingContract, refresh builds a new AdPresenter from page 1.
            if (fragment.presenter is CompetitionPagingContract) {
                (fragment.presenter as CompetitionPagingContract).refresh()
            } else {
                fragment.presenter = AdPresenter(fragment, fragment.startPage, fragment.pageSize)
            }

        }


    }
}
