/*
 * Shows a login confirmation screen for the app named by the launching intent's appID extra, and
 * reports each outcome to AuthMessengerService by binding to it. initViews fills the name and
 * avatar from stored preferences and starts a BusinessPresenter, whose showBusiness callback sets
 * the confirm button label. Tapping confirm runs an AuthorizedCodePresenter; its onResult passes
 * through handleAuthorizedCode, which stores either the code or an error message and then binds
 * the service with a message value. Back and cancel bind the service with a different value
 * instead, and onDestroy unbinds only when bound is set.
 */
package com.sw.huomadianjing.module.wo.ui

import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.text.TextUtils
import android.view.View
import com.sw.huomadianjing.R
import com.sw.huomadianjing.annotation.ActivityFragmentInject
import com.sw.huomadianjing.base.BaseActivity
import com.sw.huomadianjing.base.PresenterLifecycle
import com.sw.huomadianjing.bean.AuthorizedCodeBean
import com.sw.huomadianjing.bean.BaseResult
import com.sw.huomadianjing.bean.BusinessBean
import com.sw.huomadianjing.module.auth.AuthMessengerService
import com.sw.huomadianjing.module.wo.presenter.AuthorizedCodePresenter
import com.sw.huomadianjing.module.wo.presenter.BusinessPresenter
import com.sw.huomadianjing.module.wo.view.BusinessView
import com.sw.huomadianjing.module.wo.view.GenericResultView
import com.sw.huomadianjing.utils.ImageView.BitmapCacheLoader
import com.sw.huomadianjing.utils.LogUtils
import com.sw.huomadianjing.utils.PrefsUtils
import com.umeng.analytics.MobclickAgent
import kotlinx.android.synthetic.main.activity_huomaauth.*
import org.jetbrains.anko.getStackTraceString

@ActivityFragmentInject(contentViewId = R.layout.activity_huomaauth)
class HuomaAuthActivity : BaseActivity<PresenterLifecycle>(),GenericResultView<BaseResult>,
    BusinessView<BusinessBean> {
    /**
     * Read once when the activity is constructed and again in initViews, so the presenters get the
     * value current at view setup.
     */
    var userId = PrefsUtils.getString("userId")
    var serviceConnection :ServiceConnection ?= null
    var appId: String = ""
    /**
     * Shown in a toast when a result carries neither a code nor a usable message; it is cleared on
     * success and replaced by the server message when code is -1.
     */
    var errorMessage = "获取授权失败，请稍后重试"
    var authorizedCode = ""
    var bound = false
    override fun onResult(result: BaseResult) {
        // The cast means any BaseResult that is not an AuthorizedCodeBean throws
        // ClassCastException here.
        handleAuthorizedCode(result as AuthorizedCodeBean)

    }

    override fun showBusiness(t: BusinessBean) {

        if (t.success && t.data != null) {

            auth.text = "确认登录"+t.data.name
        }else{
            auth.text = "确认登录"
        }

    }


    fun handleAuthorizedCode(t: AuthorizedCodeBean) {
        if (t.success && t.data != null) {
            authorizedCode = t.data.authorizedCode
            errorMessage = ""
        } else if (t.code == -1 && !TextUtils.isEmpty(t.message)) {
            errorMessage = t.message
            authorizedCode = ""
        }else{
            authorizedCode = ""
            showToast(errorMessage)
        }
        // Picks the message value from the stored code: a non-empty code binds with 4, and an
        // empty one (either error branch) binds with 8.
        bindMessengerService(if(TextUtils.isEmpty(authorizedCode)) 8  else 4)
    }


    private fun bindMessengerService(messageWhat :Int) {
        // Each call replaces the field with a new connection, so onDestroy can only ever unbind
        // the most recent one.
        serviceConnection = AuthServiceConnection(this,messageWhat)
        var intent = Intent()
        intent.setClass(this,
            AuthMessengerService::class.java)
        this.bindService(intent, serviceConnection,
            Context.BIND_AUTO_CREATE)

    }

    override fun initViews() {
        tv_title.text = "星河安全登录"
        iv_back.visibility = View.GONE
        cancel.setOnClickListener(this)
        auth.setOnClickListener(this)
        userId = PrefsUtils.getString("userId")
        // The extras bundle is dereferenced directly, so a launch without extras throws here.
        appId = intent.extras.getString("appID")
        name.text = PrefsUtils.getString("nickName")
        if(!TextUtils.isEmpty(PrefsUtils.getString("headImgUrl"))){
            val bmc = BitmapCacheLoader.getInstance()
            // The avatar path is the stored image id with a fixed folder prefix and a .png suffix.
            bmc.display(avatar, "upload/userhead/middle/" + PrefsUtils.getString("headImgUrl") + ".png",2)
        }
        presenter = BusinessPresenter(this,appId,userId)

    }


    override fun onClick(v: View) {


        when (v.id) {
            R.id.cancel -> onBackPressed()

            R.id.auth -> {
              if(TextUtils.isEmpty(appId)){
                  showToast("appId不可为空！")
              }else{
                  AuthorizedCodePresenter(this,appId,userId)
              }

            }
        }
    }

    override fun showLoading() {
        progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        progressBar.visibility = View.GONE
    }

    override fun onBack(view: View?) {
       onBackPressed()
    }

    override fun onBackPressed() {
        // The superclass is not called, so the default back handling does not run; only the
        // service bind with value 16 happens.
        bindMessengerService(16)

    }


    fun exitProcess() {
        android.os.Process.killProcess(android.os.Process.myPid());
    }

    override fun onDestroy() {
        super.onDestroy()
        try {
            // unbindService throws IllegalArgumentException for a connection that was never
            // registered, so any failure here is only logged.
            if(bound)unbindService(serviceConnection)
        }catch (e:Exception){
            LogUtils.e("unbind service exception occur, it's ok!===" + getStackTraceString(e))
        }
    }

    override fun onPause() {
        super.onPause()
        MobclickAgent.onPageEnd("HuomaAuthActivity")
        MobclickAgent.onPause(this)
    }


}
