/*
 * Drives one payment through the SMC app's remote service. pay checks that the app is installed
 * and that its certificate matches, binds the service, and hands the request to an SmcBindTask on
 * a new thread. The connection, handler and checkout callback built in the constructor all hold
 * this gateway and share its fields: service and bindLock coordinate the bind with the worker
 * thread, and callbackId points at the caller's callback in CallbackRegistry. The bound flag stops
 * a second pay call on the same instance from starting while one is running.
 */
package com.zaltedex.smc.sdk.pay.gateway;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.Message;

import com.zaltedex.smc.CheckoutCallback;
import com.zaltedex.smc.SftCheckout;
import com.zaltedex.smc.sdk.SmcHelper;
import com.zaltedex.smc.sdk.callback.CallbackRegistry;
import com.zaltedex.smc.sdk.callback.PaymentCallback;
import com.zaltedex.smc.sdk.common.SmcConfig;

import org.json.JSONObject;

/**
 * 方付通支付网关
 */
public class SmcPayGateway extends ErrorResultBuilder implements PayGateway {
    /**
     * 调试tag
     */
    static String TAG = "SMCPayGateway";
    /**
     * 结果返回码
     */
    private final int resultWhat = -1;
    /**
     * 防止同步的绑定锁
     */
    final Object bindLock = new Object();
    /**
     * 支付结果处理器
     */
    @SuppressLint("HandlerLeak")
    Handler handler;
    ServiceConnection connection;
    /**
     * 执行实际支付操作的远程服务
     */
    SftCheckout service = null;
    /**
     * 当前业务请求的id
     */
    Long callbackId = 0L;
    /**
     * 方付通的支付回调
     */
    CheckoutCallback listener;
    /**
     * 当前上下文
     */
    Context context;
    /**
     * 当前是否有支付正在进行
     */
    boolean bound = false;

    /**
     * 私有化的构造函数
     *
     * @param context
     * @param callback 业务方的支付回调
     */
    private SmcPayGateway(Context context, PaymentCallback callback) {
        this.connection = new SmcServiceConnection(this);
        this.handler = new SmcResultHandler(this);
        this.listener = new SmcCheckoutCallback(this);
        // The caller's callback is registered at construction, so each instance serves one
        // payment; SmcResultHandler removes that entry when the result arrives.
        this.callbackId = CallbackRegistry.put(callback);
        this.context = context;
    }

    /**
     * 创建 Smc 支付实例
     *
     * @param context
     * @param callback 回调函数
     * @return SmcPayGateway
     */
    public synchronized static SmcPayGateway create(Context context, PaymentCallback callback) {
        return new SmcPayGateway(context, callback);
    }

    @Override
    public void pay(final JSONObject request) {
        // This check returns before bound is set, so the gateway stays free for a later call.
        if (!SmcHelper.getInstance(context).checkInstalled()) {
            return;
        }
        // A repeated call while a payment is running returns at once, with no callback.
        if (bound) {
            return;
        }
        bound = true;

        // 验证证书是否正确
        if (!SmcHelper.getInstance(context).verifyCertificate()) {
            Message message = new Message();
            message.what = resultWhat;
            message.obj = this.errorString("支付失败:SMC安装包证书不匹配");
            handler.sendMessage(message);
            // bound is cleared here because no SmcBindTask will run to clear it.
            bound = false;
            return;
        }

        // 绑定远程服务
        if (service == null) {
            // Binding is asynchronous; the worker thread started below waits on bindLock until
            // SmcServiceConnection stores the service.
            Intent intent = new Intent(SftCheckout.class.getName()).setPackage(SmcConfig.PACKAGE_NAME);
            context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        }
        // 启动另外一个线程来调用远程服务的方法
        new Thread(new SmcBindTask(this, request)).start();
    }

}
