/*
 * Hosts the live-video tabs: a TabLayout over a ViewPager. The tabs come from the menu list
 * delivered to onMenusLoaded, or from the fixed MENUS set when that list is null. initViews
 * creates LivePresenter with this fragment as its view and marks loading as pending. The menu
 * callback clears that flag and calls setupTabs, which builds one combined list page plus one
 * LiveTabItem per remaining tab. setUserVisibleHint and showLoading together show the spinner only
 * while the fragment is visible. Two header buttons open the follow/history screen and the search
 * screen.
 */
package com.sw.huomadianjing.module.live.ui

import android.content.Intent
import android.os.Bundle
import android.support.v4.view.ViewPager
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseFragment
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.base.TabPagerAdapter
import com.sw.huomadianjing.bean.JtvMenus
import android.support.design.widget.TabLayout
import com.sw.huomadianjing.module.live.contract.LiveView
import com.sw.huomadianjing.module.live.presenter.LivePresenter

@ActivityFragmentInject(
        contentViewId = R.layout.fragment_live_video
)
class LiveFragment : BaseFragment<BasePresenter<*, *>>(), LiveView {

    /**
     * visibleToUser and dataLoaded together decide whether the spinner is shown. dataLoaded is
     * true only between initViews and the menu callback.
     */
    private var visibleToUser: Boolean = false
    private var dataLoaded: Boolean = false

    private var tabAdapter: TabPagerAdapter? = null
    private var tabLabels: ArrayList<String> = ArrayList()
    private var tabIds: ArrayList<Int> = ArrayList()

    private var fragments: ArrayList<BaseFragment<*>> = ArrayList()

    override fun initViews(rootView: View?) {
        LivePresenter(this)
        dataLoaded = true
    }

    override fun onViewCreated(view: View?, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view!!.findViewById<ImageView>(R.id.focusVideos).setOnClickListener{
            this.view?.context?.startActivity(Intent(this.view?.context, VideoFocusAndHistoryActivity::class.java))
        }

        view.findViewById<ImageView>(R.id.searchVideo).setOnClickListener {

            val intent = Intent()
            intent.setClass(context, VideoSearchActivity::class.java)
            context?.startActivity(intent)
        }
    }

    override fun onMenusLoaded(menus: JtvMenus?) {
        // Clearing dataLoaded first means a later visibility change no longer shows the spinner.
        dataLoaded = false

        if (null == menus) {
            tabLabels = arrayListOf(
                    MENUS.RECOMMEND.valueOfName(),
                    MENUS.LOL.valueOfName(),
                    MENUS.CHI_JI.valueOfName(),
                    MENUS.WZRY.valueOfName(),
                    MENUS.LUSHI.valueOfName(),
                    MENUS.OVER_WATCH.valueOfName()
            )
            tabIds = arrayListOf(
                    MENUS.RECOMMEND.valueOfId(),
                    MENUS.LOL.valueOfId(),
                    MENUS.CHI_JI.valueOfId(),
                    MENUS.WZRY.valueOfId(),
                    MENUS.LUSHI.valueOfId(),
                    MENUS.OVER_WATCH.valueOfId()
            )
        } else {
            tabLabels = ArrayList()
            tabIds = ArrayList()
            for (item in menus.data) {
                LogUtil.e("menu name:${item.name}; menu id:${item.menuId}\n")
                tabLabels.add(item.name)

                // The recommend entry always uses the local RECOMMEND id instead of the server's
                // menuId; every other entry keeps its server id.
                if (item.name == "推荐") {
                    tabIds.add(MENUS.RECOMMEND.valueOfId())
                } else {
                    tabIds.add(item.menuId.toInt())
                }

            }
        }

        setupTabs()
    }

    private fun setupTabs() {
        // The callback can arrive after the view is gone; in that case nothing is built.
        if (view == null) return
        // Drops the first three characters of the list text and its closing bracket, e.g. [1, 3,
        // 51] gives "3, 51". This removes the leading single-digit recommend id and its separator,
        // leaving the other ids as a comma-separated string.
        val ids: String = tabIds.toString().subSequence(3, tabIds.toString().length - 1).toString()

        fragments = ArrayList()
        with(fragments) {
            // Page 0 is the combined list over the other ids. The loop then adds one page per
            // non-recommend label, in label order, so pages line up with tabLabels only when the
            // recommend label comes first.
            add(VideoListFactory.newInstance(ids))
            for ((i, item) in tabLabels.withIndex()) {
                if (item != "推荐") {
                    add(LiveTabItem.newInstance(tabIds[i]))
                }
            }
        }

        LogUtil.e("tabLabels.size:${tabLabels.size}")
        LogUtil.e("fragments.size:${fragments.size}")
        tabAdapter = TabPagerAdapter(childFragmentManager, fragments, tabLabels)
        view!!.findViewById<ViewPager>(R.id.live_inner_viewpager).adapter = tabAdapter

        // Keeps one page on each side of the current page alive.
        view!!.findViewById<ViewPager>(R.id.live_inner_viewpager).offscreenPageLimit = 1
        view!!.findViewById<TabLayout>(R.id.tabs)
                .setupWithViewPager(view!!.findViewById<ViewPager>(R.id.live_inner_viewpager))

        view!!.findViewById<ViewPager>(R.id.live_inner_viewpager).setCurrentItem(0)
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)

        // Stored so that showLoading will not show the spinner while the fragment is hidden. Here
        // the spinner is shown only if the menu request is still pending.
        visibleToUser = isVisibleToUser
        if (isVisibleToUser && dataLoaded) showLoading()
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    override fun showLoading() {
        if (visibleToUser) view?.findViewById<ProgressBar>(R.id.liveProgress)?.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        // Hiding is unconditional, whatever the visibility.
        view?.findViewById<ProgressBar>(R.id.liveProgress)?.visibility = View.GONE
    }

    @Suppress("NULLABILITY_MISMATCH_BASED_ON_JAVA_ANNOTATIONS")
    enum class MENUS(name: String, menuId: Int) {
        RECOMMEND(name = "推荐", menuId = 1),
        LOL(name = "英雄联盟", menuId = 3),
        CHI_JI(name = "绝地求生", menuId = 51),
        WZRY(name = "王者荣耀", menuId = 44),

        LUSHI(name = "炉石传说", menuId = 4),
        OVER_WATCH(name = "守望先锋", menuId = 6);

        private var mName: String = ""
        private var mId: Int = 1

        init {
            mId = menuId
            mName = name
        }

        fun valueOfName(): String {
            return mName
        }

        fun valueOfId(): Int {
            return mId
        }

        /**
         * These are instance methods, but every constant returns the same six labels in
         * declaration order; getDefaultIdArray does the same for ids.
         */
        fun getDefaultNameArray(): Array<String> {
            return arrayOf(
                    RECOMMEND.valueOfName(),
                    LOL.valueOfName(),
                    CHI_JI.valueOfName(),
                    WZRY.valueOfName(),
                    LUSHI.valueOfName(),
                    OVER_WATCH.valueOfName()
            )
        }

        fun getDefaultIdArray(): Array<Int> {
            return arrayOf(
                    RECOMMEND.valueOfId(),
                    LOL.valueOfId(),
                    CHI_JI.valueOfId(),
                    WZRY.valueOfId(),
                    LUSHI.valueOfId(),
                    OVER_WATCH.valueOfId()
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
