/*
 * Shows the daily sign-in screen. A SignPresenter loads the user's sign state and calls back
 * showSign, which fills in the streak, the weekly SignedDaysView, the bean figures and one
 * featured exchange item. Tapping the sign button replaces the presenter with a
 * SignSuccessPresenter, whose result comes back through onResult and is rendered by
 * showSignSuccess. When checkLogin fails, signing and exchanging open LoginActivity under request
 * code 80, and a successful login reloads the sign data. Both render paths store the sign time in
 * PrefsUtils, and showSignSuccess also adds to the stored bean total, which SwBeanDetailActivity
 * reads.
 */
package com.sw.huomadianjing.module.wo.ui

import android.app.Activity
import android.content.Intent
import android.support.v4.content.ContextCompat
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import com.facebook.stetho.common.LogUtil
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.ExchangeList
import com.sw.huomadianjing.bean.SignBean
import com.sw.huomadianjing.bean.SignSuccessBean
import com.sw.huomadianjing.module.login.ui.LoginActivity
import com.sw.huomadianjing.module.wo.presenter.SignPresenter
import com.sw.huomadianjing.module.wo.presenter.SignSuccessPresenter
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.module.wo.view.SignView
import com.sw.huomadianjing.module.wo.view.SignedDaysView
import com.sw.huomadianjing.utils.DensityUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_signed.*

@ActivityFragmentInject(
        contentViewId = R.layout.activity_signed,
        toolbarTitle = R.id.title,
        enableSlidr = true
)
class SignedActivity : BaseActivity<PresenterLifecycle>(), GenericResultView<BaseResult>, SignView {
    // The cast assumes every result reaching this view is a SignSuccessBean; any other BaseResult
    // subtype would throw ClassCastException.
    override fun onResult(result: BaseResult) { showSignSuccess(result as SignSuccessBean) }

    // Consecutive signed days from the last showSign; it drives the arrow column, the day to tick
    // and the streak shown.
    private var signedDays: Int = 0
    // Current bean count from showSign, handed to SignSuccessPresenter when signing.
    private var swBeanCount: Long = 0
    // Layout text of tv_signed_note, kept so repeated showSign calls format from the placeholder
    // template and not from already formatted text.
    private var signedNoteTemplate: String? = null
    // Featured item from the last showSign; while null, openExchange does nothing.
    var exchange:ExchangeList.DataEntity.ListEntity.ExchangeEntity? = null

    override fun onResume() {
        super.onResume()
        MobclickAgent.onPageStart("SignedActivity")
        MobclickAgent.onResume(this)
    }
    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("SignedActivity")
        MobclickAgent.onPause(this)
    }

    override fun initViews() {
        titleView.setText("签到专享")
        // Without a stored userId the state is requested for user 0, since Integer.valueOf would
        // reject an empty string.
        if (TextUtils.isEmpty(PrefsUtils.getString("userId"))) {
            presenter = SignPresenter(this,0)
        } else {
            presenter = SignPresenter(this, Integer.valueOf(PrefsUtils.getString("userId")))
        }
        iv_to_sign.setOnClickListener(this)
        view_recommend_exchanges.setOnClickListener(this)
    }

    override fun onClick(v: View) {
        when(v.id) {
            R.id.iv_to_sign -> if (checkLogin()) {
                // The new presenter's result reaches showSignSuccess through onResult.
                this.presenter = SignSuccessPresenter(this, Integer.valueOf(PrefsUtils.getString("userId")), swBeanCount)
            } else {
                // Request code 80 is matched in onActivityResult to reload after login.
                startActivityForResult(Intent(this, LoginActivity::class.java), 80)
            }
            R.id.view_recommend_exchanges -> openExchange(exchange)
        }
    }

    fun openExchange(entity: ExchangeList.DataEntity.ListEntity.ExchangeEntity?) {
        if(entity != null) {
            if (checkLogin()) {
                // No extras are passed, so SwBeanDetailActivity falls back to tab index 0.
                startActivity(Intent(this, SwBeanDetailActivity::class.java))
            } else {
                startActivityForResult(Intent(this, LoginActivity::class.java),80)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 80 && resultCode == Activity.RESULT_OK) {
            // Old views are cleared because setupDaysView appends a new SignedDaysView on every
            // showSign.
            ll_days_container.removeAllViews()
            // Built with the userId that login stored; it is not kept in the presenter field.
            SignPresenter(this, Integer.valueOf(PrefsUtils.getString("userId")))
        }
    }

    override fun showSign(bean: SignBean.DataEntity) {
        signedDays = bean.continuityDays
        swBeanCount = bean.currentSwBean.toLong()
        LogUtil.e("signed days:"+signedDays)
        LogUtil.e("signed days:"+swBeanCount)
        LogUtil.e("signed days:"+bean.signFlag)
        setupDaysView(bean)
        bindExchange(bean)
        tv_swbean_numbers.setText(bean.currentSwBean.toString())
        // On the first call the template is null, so the view text is read and saved; later calls
        // reuse the saved copy.
        val noteTemplate = signedNoteTemplate ?: tv_signed_note.text.toString().also { signedNoteTemplate = it }
        if (bean.signFlag) {//已经签到
            // SwBeanDetailActivity compares this time with today to label its sign button.
            PrefsUtils.putLong("lastSignedTime",System.currentTimeMillis())
            tv_can_get_note.setText("明日签到可领")
            tv_signed_days.setText(signedDays.toString())
            // The view's original text is used as the format template, with one integer
            // placeholder.
            tv_signed_note.setText(String.format(noteTemplate,signedDays))
            iv_to_sign.visibility = View.GONE
            rl_signed_layout.visibility = View.VISIBLE
        } else {
            tv_can_get_note.setText("今日签到可领")
            // Not yet signed today, so the streak shown is the one after signing: 4 signed days
            // shows 5.
            tv_signed_days.setText((signedDays+1).toString())
            tv_signed_note.setText(String.format(noteTemplate,(signedDays+1)))
            iv_to_sign.visibility = View.VISIBLE
            rl_signed_layout.visibility = View.GONE
        }
    }

    private fun setupDaysView(entity: SignBean.DataEntity) {
        val layoutParams = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
        // Width of one day column is screen width minus 20dp, split 7 ways: 1080px at 3x density
        // gives (1080 - 60) / 7 = 145.
        var size: Int = (DensityUtils.getScreenSize(this).x - DensityUtils.dp2px(this, 20f)) / 7
        // For non-negative counts this equals signedDays % 7, the position within the current
        // week.
        var days: Int = if (signedDays >= 7) {
            (signedDays % 7)
        } else {
            signedDays
        }
        days += 1
        // The 1-based column minus half a column centres the arrow: signedDays 9 gives days 3 and
        // 3*145 - 72 = 363px.
        layoutParams.setMargins(days * size - (size / 2),0,0,0)
        iv_sign_arrow.layoutParams = layoutParams
        // Kept in daysView so showSignSuccess can tick the newly signed day.
        daysView = SignedDaysView(this, signedDays)
        daysView!!.setSwBeanConfig(entity.configMaps)
        ll_days_container.addView(daysView)
    }

    private fun bindExchange(entity: SignBean.DataEntity) {
        this.exchange = entity.productInfoExchange
        BitmapCacheLoader.getInstance().display(iv_photo, this.exchange!!.imageUrl,2);
        // userType 1 forces onlyVip on, which shows the iv_only_app badge below.
        if (this.exchange!!.userType == 1) this.exchange!!.onlyVip = true;
        tv_count.setText(this.exchange!!.stock)
        tv_name.setText(this.exchange!!.productName)
        // Hidden by default; only state 0 shows it, and only when fmtOperate differs from the
        // ended text.
        tv_time.visibility = View.GONE
        if (this.exchange!!.onlyVip) iv_only_app.visibility = View.VISIBLE else iv_only_app.visibility = View.GONE
        // State 0 gets the greyed style and state 1 the exchangeable style; other values only log
        // and leave the previous button style.
        when(this.exchange!!.changeState) {
            0 -> {
                btn_exchange.setBackgroundResource(R.drawable.more_match_bg)
                btn_exchange.setTextColor(ContextCompat.getColor(this, R.color.news_text_color))
                if ("已结束" != this.exchange!!.fmtOperate) {
                    tv_time.visibility = View.VISIBLE
                    tv_time.setText(this.exchange!!.fmtOperate)
                }
            }
            1 -> {
                btn_exchange.setBackgroundResource(R.drawable.can_exchange_bg)
                btn_exchange.setTextColor(ContextCompat.getColor(this, R.color.shundou_text_color))
            }
            else -> LogUtil.e("兑换又出现了一种状态：" + this.exchange!!.changeState + ",需要处理。")
        }
        btn_exchange.setOnClickListener { openExchange(exchange) }
        // The first matching case wins: beans only, then RMB only, then beans plus RMB with the
        // plus icon; if none match, the visibilities from the layout or an earlier call remain.
        if (this.exchange!!.swBean.toInt() > 0) {
            plusICon.visibility = View.GONE
            RMBValue.visibility = View.GONE
            RMBUnit.visibility = View.GONE
            shundouValue.visibility = View.VISIBLE
            shundouUnit.visibility = View.VISIBLE
            shundouValue.setText(this.exchange!!.swBean.toString())
        } else if (this.exchange!!.money > 0) {
            plusICon.visibility = View.GONE
            RMBValue.visibility = View.VISIBLE
            RMBUnit.visibility = View.VISIBLE
            shundouValue.visibility = View.GONE
            shundouUnit.visibility = View.GONE
            RMBValue.setText(this.exchange!!.money.toString())
        } else if (this.exchange!!.blendSwBean > 0 && this.exchange!!.blendMoney > 0) {
            plusICon.visibility = View.VISIBLE
            RMBValue.visibility = View.VISIBLE
            RMBUnit.visibility = View.VISIBLE
            shundouValue.visibility = View.VISIBLE
            shundouUnit.visibility = View.VISIBLE
            shundouValue.setText(this.exchange!!.blendSwBean.toString())
            RMBValue.setText(this.exchange!!.blendMoney.toString())
        }
    }

    fun showSignSuccess(bean: SignSuccessBean) {
        if (bean.success) {
            iv_to_sign.visibility = View.GONE
            rl_signed_layout.visibility = View.VISIBLE
            // Uses the same in-week index as setupDaysView before its +1, so signedDays 9 ticks
            // index 2.
            daysView!!.setSignedChecked(if (signedDays>=7) signedDays %7 else signedDays)
            showToast("恭喜，获得"+bean.data.currentSwBeans+"顺豆~")
            // currentSwBeans is the amount just earned; nextSwBean becomes the figure shown beside
            // the tomorrow note.
            tv_swbean_numbers.setText(bean.data.nextSwBean.toString())
            tv_can_get_note.setText("明日签到可领")
            PrefsUtils.putLong("lastSignedTime",System.currentTimeMillis())
            // Adds the earned beans to the stored total that SwBeanDetailActivity displays.
            PrefsUtils.putInt("swBean",PrefsUtils.getInt("swBean")+bean.data.currentSwBeans)
        } else {
            showToast(bean.message)
        }
    }

    override fun onBack(view: View) {
        onBackPressed()
    }
    override fun onBackPressed() {
        // RESULT_OK is returned on every exit, so a caller that checks the result refreshes
        // whenever this screen closes.
        setResult(RESULT_OK)
        finish()
    }

    // Null until setupDaysView runs; showSignSuccess dereferences it.
    private var daysView: SignedDaysView? = null

}
