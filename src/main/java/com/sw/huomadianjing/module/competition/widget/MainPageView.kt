/*
 * Builds the competition home header and sends its taps to other screens. The header layout is
 * inflated into this LinearLayout, and then three sections are filled in: a ViewFlipper of
 * top-line text views, a horizontal product RecyclerView and a competition RecyclerView. The three
 * list fields are the data behind these sections. The init block sets them before initViews runs,
 * and updateData later replaces them and refreshes both adapters. Clicks open the login, bean
 * detail, competition detail or competition list activities through the host BaseActivity.
 */
package com.sw.huomadianjing.module.competition.widget

import android.content.Intent
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.ViewFlipper

import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.BaseRecyclerAdapter
import com.sw.huomadianjing.base.BaseViewHolder
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.CompetitionList
import com.sw.huomadianjing.bean.MainPageBean
import com.sw.huomadianjing.module.competition.presenter.Enum.MatchType
import com.sw.huomadianjing.module.competition.ui.CompetitionDetailActivity
import com.sw.huomadianjing.module.competition.ui.MoreCompetitionsActivity
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.wo.ui.SwBeanDetailActivity
import com.sw.huomadianjing.utils.DateUtils
import com.sw.huomadianjing.utils.LogUtils
import com.sw.huomadianjing.utils.ClickUtils
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader

import java.io.Serializable

class MainPageView(context: BaseActivity<PresenterLifecycle>, topLineList: ArrayList<MainPageBean.Data.TopLine>, productList: ArrayList<MainPageBean.Data.Product>, competitionList: ArrayList<CompetitionList.DataEntity.CompetitionListEntity>) : LinearLayout(context), View.OnClickListener {
    //轮播列表
    var mTopLineList: ArrayList<MainPageBean.Data.TopLine>? = null
    //商品列表
    var mProductList: ArrayList<MainPageBean.Data.Product>? = null
    //竞赛列表
    var mCompetitionList: ArrayList<CompetitionList.DataEntity.CompetitionListEntity>? = null
    //竞赛Adapter
    var matchAdapter: BaseRecyclerAdapter<CompetitionList.DataEntity.CompetitionListEntity>? = null
    //上下文
    var mContext: BaseActivity<PresenterLifecycle>? = null

    //初始化View
    private fun initViews() {
        //初始化页眉
        val rootView = LayoutInflater.from(mContext).inflate(R.layout.view_main_header, null)
        // The header is the only child of this view, so every later findViewById call, including
        // the ones in init, depends on this inflate having run first.
        addView(rootView, ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        //初始化轮播
        if (mTopLineList!!.size > 0)
            // An empty top-line list hides the whole top-line layout instead of leaving an empty
            // flipper on screen.
            initTopLines()
        else
            findViewById<View>(R.id.topLineLayout).visibility = View.GONE
        //初始化商品
        initProducts()
        //初始化竞赛
        initCompetitions()
    }

    fun updateData(topLineList: ArrayList<MainPageBean.Data.TopLine>, productList: ArrayList<MainPageBean.Data.Product>, competitionList: ArrayList<CompetitionList.DataEntity.CompetitionListEntity>) {
        // An empty new top-line list keeps the previous one. For example, three old items plus an
        // update with zero items means the flipper is rebuilt from the same three items.
        if (topLineList.size > 0)
            mTopLineList = topLineList
        mProductList = productList
        mCompetitionList = competitionList
        if (mTopLineList!!.size > 0) {
            (findViewById<ViewFlipper>(R.id.topLineFlipper)).removeAllViews()
            initTopLines()
        }
        //更新商品列表
        productAdapter?.notifyDataSetChanged()
        //更新竞赛列表
        matchAdapter?.run {
            // The competition adapter keeps its own data list, so the new list has to be handed
            // over before notifying.
            setData(competitionList)
            notifyDataSetChanged()
        }

    }

    //初始化竞赛
    private fun initCompetitions() {
        //定制 竞赛布局
        val competitionLayoutManager = NonVerticalScrollLayoutManager(this, context)
        (findViewById<RecyclerView>(R.id.competitionViews)).layoutManager = competitionLayoutManager
        matchAdapter = CompetitionAdapter(this,competitionLayoutManager,mContext!!, mCompetitionList!!, true, competitionLayoutManager)
        // openCompetitionDetail indexes this adapter's getData(), so item positions must match the
        // data passed in here and in updateData.
        matchAdapter!!.setOnItemClickListener(CompetitionItemClickListener(this))
        (findViewById<RecyclerView>(R.id.competitionViews)).adapter = matchAdapter
        /* 查看全部竞赛 */
        (findViewById<TextView>(R.id.moreMatch)).setOnClickListener {
            openAllCompetitions()
        }
        (findViewById<Button>(R.id.moreMatchBtn)).setOnClickListener {
            openAllCompetitions()
        }


    }


    /* 开启全部竞赛列表 */

    internal fun openAllCompetitions() {
        // A null type means the list screen gets no "matchType" extra, which is how the personal
        // entry and the "more" links open the unfiltered list.
        startCompetitionList(null)
    }

    /* 开启竞赛列表根据项目类别 */
    internal fun startCompetitionList(type: MatchType?) {
        // The activity is the receiver here, so this is both the Intent's context and the caller
        // of startActivity.
        mContext!!.run {
            val intent = Intent(this, MoreCompetitionsActivity::class.java)
            type?.let {
                // The extra is only added for a non-null type, and its value comes from the enum's
                // of().
                intent.putExtra("matchType",it.of())
            }
            startActivity(intent)
        }


    }

    //初始化商品
    private fun initProducts() {
        //创建线性布局
        val linearLayoutManager = LinearLayoutManager(mContext)
        //设置为水平布局
        linearLayoutManager.orientation = LinearLayoutManager.HORIZONTAL
        (findViewById<RecyclerView>(R.id.productViews)).layoutManager = linearLayoutManager
        (findViewById<RecyclerView>(R.id.productViews)).addItemDecoration(DividerItemDecoration(mContext, 1))
        // Kept in a field so updateData can notify it later.
        productAdapter = ProductAdapter()
        (findViewById<RecyclerView>(R.id.productViews)).adapter = productAdapter
        (findViewById<RelativeLayout>(R.id.shopLayout)).setOnClickListener(this)
        (findViewById<Button>(R.id.btn2)).setOnClickListener(this)
    }

    //初始化轮播
    private fun initTopLines() {
        // These guards cover direct calls. initViews already skips this method for an empty list,
        // but updateData calls it after its own size check.
        if (mTopLineList == null) {
            LogUtil.e("topline:is null")
            return
        }
        if (mTopLineList!!.isEmpty()) {
            LogUtil.e("topline:is empty")
            return
        }
        for (i in mTopLineList!!.indices) {
            val tv = TextView(mContext)
            tv.maxLines = 2
            tv.ellipsize = TextUtils.TruncateAt.END
            tv.gravity = Gravity.CENTER_VERTICAL
            tv.text = mTopLineList!![i].title
            tv.tag = mTopLineList!![i].topLineType
            (findViewById<ViewFlipper>(R.id.topLineFlipper)).addView(tv)
        }
        (findViewById<ViewFlipper>(R.id.topLineFlipper)).setOnClickListener{
                openAllCompetitions()
        }
        findViewById<View>(R.id.topLineLayout).setOnClickListener{
            openAllCompetitions() }
    }


    /**
     * Shared by the shop layout, btn2 and every product image (set in bindProduct), which all go
     * to bean detail once logged in. The competition ids are handled too, but they are not
     * registered in this file.
     */
    override fun onClick(v: View) {
        when(v.id){
            R.id.btn2 //兑换商品
             ,R.id.productImg, R.id.shopLayout -> if (!mContext!!.checkLogin()) {//未登录
                openLogin()
            }else{
                openBeanDetail()
            }
            // These views must carry their item position as an Int tag, because the cast throws on
            // a missing or non-Int tag.
            R.id.tv_competition_rule-> {//查看规则
                // The second argument selects the detail tab: 0 for rule, 1 for prize, 2 for rank.
                // It is forwarded as the "click_id" extra.
                onCompetitionAction(v.tag as Int, 0)
            }
            R.id.tv_competition_prize-> {//查看奖励
                onCompetitionAction(v.tag as Int, 1)
            }
            R.id.tv_competition_rank-> {//查看排行
                    onCompetitionAction(v.tag as Int, 2)
           }

        }

    }
    fun onCompetitionAction(position: Int, clickId: Int): Unit {
        openCompetitionDetail(position,clickId)
    }
    fun openCompetitionDetail(position: Int, clickId: Int) {
        // Taps that ClickUtils counts as too fast are dropped, so repeated taps do not start
        // several detail screens.
        if (ClickUtils.isFastClick()){//防暴击
            return
        }
        LogUtils.e("item的位置："+position)
        // A position beyond the adapter's current data throws here, for example a stale tag left
        // over after updateData shrank the list.
        val entity: CompetitionList.DataEntity.CompetitionListEntity = matchAdapter!!.getData()[position]
        val intent: Intent = Intent(mContext, CompetitionDetailActivity::class.java)
        //显示的时间
        val formatedMatchTime = (DateUtils.toShortDateTime(entity.beginTime) + " - "
                + DateUtils.toShortDateTime(entity.endTime))
        intent.putExtra("formatedMatchTime", formatedMatchTime)
        intent.putExtra("click_id", clickId)
        // The cast throws at runtime if the entity type does not implement Serializable.
        intent.putExtra("CompetitionEntity", entity as Serializable)

        mContext!!.startActivity(intent)

    }
    /** 打开登录界面 */
    fun openLogin() {
        val intent = Intent(mContext, LoginActivity::class.java)
        mContext!!.startActivity(intent)
    }
    fun openBeanDetail(){
        val intent = Intent(mContext,SwBeanDetailActivity::class.java)
        mContext!!.startActivity(intent)
    }
    inner class ProductAdapter : RecyclerView.Adapter<BaseViewHolder>() {

        override fun onCreateViewHolder(viewGroup: ViewGroup?, viewType: Int): BaseViewHolder {
            return createProductHolder(viewGroup, viewType);
        }

        override fun onBindViewHolder(baseViewHolder: BaseViewHolder, position: Int) {
            bindProduct(baseViewHolder, position)
        }

        override fun getItemCount(): Int {
            // The count comes straight from the outer field, which is why updateData only needs
            // notifyDataSetChanged after swapping the list.
            return mProductList!!.size
        }

        fun bindProduct(holder: BaseViewHolder, position: Int) {
            val product = mProductList!![position]
            val loader = BitmapCacheLoader.getInstance()
            //商品图片
            loader.display(holder.getView(R.id.productImg) as ImageView, product.imageUrl, 2)
            //商品价格
            holder.getTextView(R.id.productPrice).text = product.swBean.toString()
            //兑换商品
            holder.getView(R.id.productImg).setOnClickListener(this@MainPageView)
        }

        fun createProductHolder(parent: ViewGroup?, viewType: Int): BaseViewHolder {
            // Inflating against the parent without attaching gives the item the RecyclerView's
            // layout params and leaves attaching to the RecyclerView.
            return BaseViewHolder(mContext, LayoutInflater.from(mContext).inflate(R.layout.product_item, parent, false))
        }
    }

    companion object {

        val TAB_ONE = 1

        val TAB_TWO = 2

        val TAB_THREE = 3
    }
    /**
     * This must stay declared above the init block. Kotlin runs property initializers and init
     * blocks in source order, so declaring it below would reset the adapter built in initProducts
     * back to null.
     */
    var productAdapter: ProductAdapter? = null

    init {
        this.mTopLineList = topLineList
        this.mProductList = productList
        this.mCompetitionList = competitionList
        this.mContext = context
        // The four category views are looked up after initViews because they only exist inside the
        // inflated header.
        initViews()
        //个人赛点击事件
        findViewById<LinearLayout>(R.id.personal).setOnClickListener(PersonalClickListener(this))
        //组队赛点击事件
        findViewById<LinearLayout>(R.id.clan).setOnClickListener(ClanClickListener(this))
        //大混战点击事件
        findViewById<LinearLayout>(R.id.melee).setOnClickListener(MeleeClickListener(this))
        //对抗赛点击事件
        findViewById<LinearLayout>(R.id.challenge).setOnClickListener(ChallengeClickListener(this))

    }

}
