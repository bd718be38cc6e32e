/*
 * Shows a banner of ads that swipes and scrolls by itself, with a dot for each ad and a title for
 * the current one. Building the view hands it to a CompetitionAdPresenter as its AdListView, and
 * showAds then builds the banner from the list it receives. An AdPagerAdapter turns each ad into
 * an image page whose click opens the ad and records a hit. With more than one ad, loop mode
 * reports a huge page count, and both the adapter and the page listener map pager positions back
 * to list indexes with modulo. stopAutoScroll and startAutoScroll do nothing until showAds has
 * created the pager.
 */
package com.sw.huomadianjing.module.competition.widget

import android.app.Activity
import android.content.Context
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.ViewCallback
import com.sw.huomadianjing.bean.AdResult
import com.sw.huomadianjing.module.ad.request.AdClickHandler
import com.sw.huomadianjing.module.competition.presenter.CollectHitsPresenter
import com.sw.huomadianjing.module.competition.presenter.CompetitionAdPresenter
import com.sw.huomadianjing.module.competition.presenter.Enum.CollectHitsType
import com.sw.huomadianjing.module.competition.view.AdListView
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import com.sw.huomadianjing.utils.ListUtils

class AdBannerView(context: Activity) : LinearLayout(context), AdListView {
    private var activity: Activity? = context
    private var bannerPager: AutoScrollViewPager? = null
    private var titleView: TextView? = null
    private var dotsLayout : LinearLayout? = null

    companion object {
        private var typeFirst = 1
        private var typeSecond = 2
        private var typeThird = 3
        private var styleFirst = 1
        private var styleSecond = 2
        private var styleThird = 3
        private var styleFourth = 4
        private var styleFifth = 5
        private var styleSixth = 6
    }

    fun stopAutoScroll() {
        bannerPager?.stopAutoScroll()
    }

    fun startAutoScroll() {
        bannerPager?.startAutoScroll()
    }



    /**
     * A null or empty list adds nothing, so bannerPager stays null.
     */
    override fun showAds(list: List<AdResult.AdsEntity>?) {
        if (null != list && list.size > 0) {
            val view = LayoutInflater.from(context).inflate(R.layout.ad_banner, null)
            addView(view, LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
            bannerPager = view.findViewById(R.id.vp_ads) as AutoScrollViewPager
            titleView = view.findViewById(R.id.tv_ad_title) as TextView
            dotsLayout = view.findViewById(R.id.ll_dots) as LinearLayout

            val pageAdapter = AdPagerAdapter(context, list, this)

            // With one ad there are no dots and no loop, so the title is set here.
            if (list.size > 1) {
                addDots(list.size)
                pageAdapter.setLoopMode(true)  // 轮播广告
            } else if (list.size == 1) {
                titleView!!.text = list[0].name
            }
            bannerPager!!.setAdapter(pageAdapter)
            bannerPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
                override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                    // Asks the parent not to intercept touches, so a horizontal swipe stays with
                    // the pager inside a scrolling container.
                    bannerPager!!.parent.requestDisallowInterceptTouchEvent(true)
                }

                override fun onPageSelected(position: Int) {
                    // Pager positions in loop mode run far past the list, so they are reduced
                    // modulo the list size. With one ad, dotsLayout has no children and the loop
                    // below is skipped.
                    val realPosition = position % ListUtils.getSize(list)
                    for (i in 0..(dotsLayout!!.childCount - 1)) {
                        dotsLayout!!.getChildAt(i).setSelected(i == realPosition)
                    }
                    titleView!!.text = list[realPosition].name
                }

                override fun onPageScrollStateChanged(state: Int) {

                }
            })
            bannerPager!!.setInterval(3000)
            bannerPager!!.setOffscreenPageLimit(1)
            bannerPager!!.startAutoScroll()
            bannerPager!!.setCycle(true)
            bannerPager!!.setSlideBorderMode(1)
            bannerPager!!.setStopScrollWhenTouch(true)
            // Starts mid-range on a multiple of the list size, so the first page is ad 0 and the
            // user can also swipe backwards. With 2 ads, 1073741823 % 2 = 1, so the item is
            // 1073741822, which maps to index 0.
            val initPos = Int.MAX_VALUE / 2
            bannerPager!!.setCurrentItem(initPos - initPos % ListUtils.getSize(list))
        }
    }

    private fun addDots(count: Int) {
        for (i in 0..count - 1)
            dotsLayout!!.addView(createDotView())
        (dotsLayout!!.getChildAt(0)).setSelected(true)
    }

    private fun createDotView(): View {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_ad_dot, null)
        return view
    }

    override fun showToast(msg: String) {

    }

    override fun showLoading() {

    }

    override fun hideLoading() {

    }



    /**
     * The presenter receives this view; no reference to it is kept here.
     */
    init {
        initPresenter()
    }



    private fun initPresenter() {
        CompetitionAdPresenter(this)
    }



    private fun inflateAdItem(picUrl: String): View {
        val view = LayoutInflater.from(context).inflate(R.layout.item_ads, null)
        val iv = view.findViewById(R.id.iv_ads) as ImageView
        BitmapCacheLoader.getInstance().display(iv, "https://static.example/upload/ads/" + picUrl,2)
        return view
    }

    inner class AdPagerAdapter(private val context: Context, dataList: List<AdResult.AdsEntity>, private val hostView: ViewCallback) : RecyclingPagerAdapter() {
        private var looping = false
        var adsData: List<AdResult.AdsEntity>
        /**
         * Fixed at construction; toRealPosition divides by it in loop mode.
         */
        private val pageCount: Int

        var currentView: View? = null

        init {
            this.adsData = dataList
            this.pageCount = ListUtils.getSize(dataList)
        }


        override fun getCount(): Int {
            // In loop mode the pager sees Integer.MAX_VALUE pages, so it can keep scrolling
            // forward. toRealPosition maps each position back into the list.
            return if (looping) Integer.MAX_VALUE else ListUtils.getSize(adsData)
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object`
        }

        override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
            val position = toRealPosition(position)
            val adEntity = adsData.get(position)
            // Keeps the text after the first ASCII or full-width semicolon, so "x;y" becomes "y".
            // The result is written back to the entity, so later calls see the stripped value.
            var linkUrl: String = adEntity.linkUrl
            if (adEntity.linkUrl.contains(";")) {
                val temp = adEntity.linkUrl.split(";")
                linkUrl = temp[1]
            }
            if (adEntity.linkUrl.contains("；")) {
                val temp = adEntity.linkUrl.split("；")
                linkUrl=temp[1]
            }
            adEntity.linkUrl=linkUrl
            // Overwritten on every getView call, neighbouring pages included, so it holds the last
            // page built and not always the visible one.
            currentView = inflateAdItem(adEntity.picUrl)
            if (currentView != null) {
                currentView!!.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Opens the ad through AdClickHandler in banner mode, then records an AD
                        // hit for adsId with this banner as the callback.
                        val handler = AdClickHandler.getInstance(activity, adEntity)
                        handler.setBannerMode(true)
                        handler.handleClick()
                        CollectHitsPresenter(hostView, adEntity.adsId, CollectHitsType.AD)
                    }
                })
            }
            return currentView as View
        }

        private fun toRealPosition(position: Int): Int {
            return if (looping) position % pageCount else position
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            super.destroyItem(container, position, obj)
        }

        fun isLoopMode(): Boolean {
            return looping
        }

        fun setLoopMode(looping: Boolean): AdPagerAdapter {
            this.looping = looping
            return this
        }
    }

}
