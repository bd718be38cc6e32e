/*
 * Shows a full-screen pager of ads taken from the "data" intent extra, one page per AdsEntity,
 * with a row of dot indicators when there is more than one ad. initViews passes the list to
 * showAlerts. If the list is empty, showAlerts finishes at once. Otherwise it builds the dots,
 * installs AlertPagerAdapter and registers the activity as its own page listener. Each page loads
 * its picture from picUrl and, on tap, opens the entry's trimmed linkUrl. onPageSelected keeps
 * only the dot at the current index selected, and the close button finishes the activity.
 */
package com.sw.huomadianjing.module.competition.ui

import android.content.Intent
import android.net.Uri
import android.support.v4.view.ViewPager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BasePresenter
import com.sw.huomadianjing.bean.AdResult.AdsEntity
import com.sw.huomadianjing.module.competition.widget.RecyclingPagerAdapter
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import com.sw.huomadianjing.utils.ListUtils
import com.sw.huomadianjing.utils.LogUtils

@ActivityFragmentInject(
        contentViewId = R.layout.activity_start_alert,
        enableSlidr = false
)
class MainPageAlertActivity : BaseActivity<BasePresenter<*, *>>(), ViewPager.OnPageChangeListener {

    @Suppress("UNCHECKED_CAST")
    override fun initViews() {
        // The extra must hold a serializable list of AdsEntity; the cast does not check the
        // element type.
        showAlerts(intent.getSerializableExtra("data") as ArrayList<AdsEntity>)

        findViewById<ImageView>(R.id.close).setOnClickListener{finish()}
    }

    override fun overridePendingTransition(enterAnim: Int, exitAnim: Int) {
        // Whatever exit animation a caller requests is replaced by 0, so only the enter animation
        // plays.
        super.overridePendingTransition(enterAnim, 0x00)
    }

    /***
     * private alert show opertion
     */
    private fun showAlerts(alerts: List<AdsEntity>?) {
        if (null == alerts || alerts.isEmpty()) {
            LogUtils.e("alert is null!!!")
            finish()
            return
        }

        // Dots appear only for two or more alerts; a single alert hides the row and adds no dots.
        if (alerts.size > 1) {
            findViewById<LinearLayout>(R.id.dots).visibility = View.VISIBLE
            addDots(alerts.size)
        } else {
            findViewById<LinearLayout>(R.id.dots).visibility = View.GONE
        }

        findViewById<ViewPager>(R.id.vp_alerts).adapter = AlertPagerAdapter(alerts)
        findViewById<ViewPager>(R.id.vp_alerts).setCurrentItem(0)
        findViewById<ViewPager>(R.id.vp_alerts).addOnPageChangeListener(this)
    }

    private fun addDots(size: Int) {
        for (i in 0 until size) {
            findViewById<LinearLayout>(R.id.dots).addView(createDotView())
        }
        // The first dot starts selected to match page 0, which showAlerts sets after this call.
        findViewById<LinearLayout>(R.id.dots)!!.getChildAt(0).isSelected = true
    }

    private fun createDotView(): View {
        return LayoutInflater.from(applicationContext).inflate(R.layout.layout_alert_dot, null)
    }

    /***
     * VP ui delegate
     */
    inner class AlertPagerAdapter(dataList: List<AdsEntity>) : RecyclingPagerAdapter() {

        private var currentView: View? = null
        private var alerts: List<AdsEntity> = dataList
        private val count: Int = ListUtils.getSize(alerts)

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view === obj
        }

        override fun getView(position: Int, convertView: View?, container: ViewGroup): View {
            val item: AdsEntity = alerts[realPosition(position)]
            // the link may carry a prefix separated by an ASCII or a full-width semicolon
            val link = if (item.linkUrl.contains(";")) {
                item.linkUrl.split(";")[1]
            } else {
                item.linkUrl
            }

            // linkUrl is overwritten on the shared entity. A later getView for the same position
            // re-splits the already trimmed value, which stays unchanged once it has no semicolon
            // left.
            item.linkUrl = if (item.linkUrl.contains("；")) {
                item.linkUrl.split("；")[1]
            } else {
                link
            }

            currentView = createAdView(item.picUrl)
            // The tap opens whatever the system resolves for ACTION_VIEW on the trimmed link.
            currentView?.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(item.linkUrl)))
            }
            return currentView as View
        }

        @Suppress("UNUSED_PARAMETER")
        private fun realPosition(position: Int): Int {
            return position
        }


        override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
            super.destroyItem(container, position, `object`)
        }

        /**
         * count is fixed when the adapter is built from the list.
         */
        override fun getCount(): Int {
            return count
        }

    }


    /***
     * private OnPageChangeListner & UI
     */

    override fun onPageScrollStateChanged(state: Int) {

    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {
        // Selects only the dot whose index equals the new page and clears every other dot.
        for (j in 0 until findViewById<LinearLayout>(R.id.dots)!!.childCount) {
            findViewById<LinearLayout>(R.id.dots)!!.getChildAt(j).isSelected = (j == position)
        }
    }

    private fun createAdView(adUrl: String): View {
        // create
        val view = LayoutInflater.from(this).inflate(R.layout.item_alert, null)
        // find
        val ivAlert = view.findViewById<View>(R.id.alertImage) as ImageView
        // set data
        with(BitmapCacheLoader.getInstance()) {
            // picUrl is appended to a fixed image-host path before the image is loaded into the
            // page.
            display(
                    ivAlert,
                    "https://static.adimages.example/upload/ads/$adUrl",
                    2
            )
        }
        return view
    }
}
