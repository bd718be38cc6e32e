/*
 * Runs a Youni payment in two steps. pay starts CreateOrderTask, which posts the request to the
 * current stage's gateway URL off the main thread and keeps only the order fields Youni needs. On
 * the main thread, handleResult then either returns a failure to the caller or passes the order to
 * PayClient.startPay. Youni's answer comes back through YouniResultHandler, which reshapes it with
 * buildResult. Each reporting path removes the caller's callback from CallbackRegistry under
 * callbackId, so each instance reports at most once.
 */
package com.zaltedex.smc.sdk.pay.gateway;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Handler;

import com.zaltedex.smc.sdk.callback.CallbackRegistry;
import com.zaltedex.smc.sdk.callback.PaymentCallback;
import com.zaltedex.smc.sdk.common.SmcConfig;
import com.zaltedex.smc.sdk.common.enums.Stage;
import com.zaltedex.smc.sdk.common.enums.TransStatus;
import com.zaltedex.smc.sdk.log.Logger;
import com.zaltedex.smc.sdk.http.SimpleHttpClient;
import com.quararex.youni.sdk.PayClient;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 友尼联动支付网关
 */
public class YouniPayGateway extends ErrorResultBuilder implements PayGateway {
    /**
     * Log 的标识
     */
    private static final String TAG = "YouniPayGateway";
    final private int type = 1;
    /**
     * 当前业务请求的id
     */
    Long callbackId = 0L;
    /**
     * The handler is created during field initialization, so it belongs to the looper of the
     * thread that constructs the gateway.
     */
    @SuppressLint("HandlerLeak")
    private Handler handler = new YouniResultHandler(this);
    /**
     * Android Context
     */
    private Context context;

    /**
     * 私有的构造方法
     */
    private YouniPayGateway(Context context, PaymentCallback callback) {
        // One callback id is tied to this instance at construction; setCallbackId can point the
        // gateway at a different registry entry.
        this.callbackId = CallbackRegistry.put(callback);
        this.context = context;
    }

    /**
     * 创建 YouniPayGateway 实例
     *
     * @param context
     * @param callback
     * @return YouniPayGateway
     */
    public synchronized static YouniPayGateway create(Context context, PaymentCallback callback) {
        return new YouniPayGateway(context, callback);
    }

    /**
     * 设置当前业务Id
     *
     * @param callbackId
     */
    public void setCallbackId(Long callbackId) {
        this.callbackId = callbackId;
    }

    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    @Override
    public void pay(JSONObject data) {
        try {
            CreateOrderTask creator = new CreateOrderTask();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                // From Honeycomb on, executeOnExecutor uses the thread pool, so this task runs in
                // parallel with other AsyncTasks instead of queuing behind them on the serial
                // executor.
                creator.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, data);
            } else {
                creator.execute(data);
            }
        } catch (Exception ex) {
            Logger.logException(TAG, ex);
            // Only errors thrown while starting the task end up here; failures inside the task are
            // turned into error JSON by createOrder.
            this.sendError("生成订单失败:" + ex.getMessage());
        }
    }

    /**
     * 开始友尼联动的支付
     *
     * @param transInfo
     */
    private void startYouniPay(String transInfo) {
        try {
            PayClient youniClient = new PayClient(this.context);
            if (SmcConfig.getStage() == Stage.PROD) {
                // The client's installed check is switched off only in PROD; other stages keep the
                // client's default.
                youniClient.setCheckInstalled(false);
            }
            // The outcome of startPay arrives later as a message on handler, not as a return
            // value.
            youniClient.startPay(transInfo, 1, handler);
        } catch (Exception e) {
            // 记录这个错误日志
            Logger.logException(TAG, e);
            // 发送失败的消息给前台
            sendError("支付失败:" + e.getMessage());
        }
    }

    /**
     * 将错误消息直接返回给业务方的回调
     *
     * @param msg 错误信息
     */
    private void sendError(String msg) {
        String errorResult = this.errorString(msg);
        // Once removed, a later result for the same id finds no callback and is dropped.
        PaymentCallback callback = CallbackRegistry.remove(this.callbackId.longValue());
        if (callback != null) {
            callback.onResult(errorResult);
        }
    }

    /*
     * 简化并且调整一下数据格式
     */
    final String buildResult(String data) {
        // Maps Youni's transNo to orderNo and copies transStatus and msg; a missing field becomes
        // an empty string through optString. For example, {"transNo":"T1","transStatus":"01"}
        // becomes orderNo T1, transStatus 01 and msg empty. Text that does not parse as a JSON
        // object gives an error JSON with transStatus 02 carrying the parser's message.
        String result;
        try {
            JSONObject orig = new JSONObject(data);
            JSONObject dest = new JSONObject();
            dest.put(SmcConfig.KEY_ORDER_NO, orig.optString("transNo"));
            dest.put(SmcConfig.KEY_TRANS_STATUS, orig.optString("transStatus"));
            dest.put(SmcConfig.KEY_MSG, orig.optString("msg"));
            result = dest.toString();
        } catch (JSONException e) {
            result = errorString(e.getMessage());
        }
        return result;
    }

    /**
     * 创建订单的异步任务
     */
    public class CreateOrderTask extends AsyncTask<JSONObject, Integer, JSONObject> {

        /**
         * 后台异步执行的过程，在这里完成创建订单的过程
         *
         * @param params
         * @return transInfo
         */
        @Override
        protected JSONObject doInBackground(JSONObject... params) {
            // Runs on a background thread and uses only params[0].
            return createOrder(params);
        }

        /**
         * 异步执行后处理得到的结果信息
         *
         * @param result 后台返回的结果
         */
        @Override
        protected void onPostExecute(JSONObject result) {
            // onPostExecute runs on the main thread, so handleResult, startYouniPay and the
            // failure callback all run there.
            this.handleResult(result);
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        /**
         * 实际创建订单的过程
         *
         * @return JSONObject 友尼联动的 transInfo
         */
        protected JSONObject createOrder(JSONObject[] params) {
            JSONObject transInfo;
            try {
                transInfo = new JSONObject();
                SimpleHttpClient httpClient = SimpleHttpClient.getInstance();
                JSONObject request = params[0];
                // 只让返回transInfo信息
                request.put("onlyReturnTransInfo", true);
                // The client's result is cast to String; any other type throws and is turned into
                // an error JSON by the catch below.
                String restResult = (String) httpClient.sendPostObject(SmcConfig.getGatewayUrl(), request);
                JSONObject tmp = new JSONObject(restResult);
                String errMsg = tmp.optString("message");
                // A non-empty message field counts as a server error, even if transInfo is present
                // as well.
                if (errMsg != null && !errMsg.equals("")) {
                    // 记录这个错误日志
                    Logger.logError(TAG, "生成订单失败:" + errMsg);
                    transInfo = errorJson("生成订单失败:" + errMsg);
                } else {
                    // 只保留反馈的 transInfo 部分信息
                    tmp = tmp.getJSONObject("transInfo");
                    // An order is accepted only when transNo is non-empty, and then only these
                    // five fields are passed on to Youni.
                    if (tmp != null && tmp.optString("transNo").length() > 0) {
                        transInfo.put("transNo", tmp.optString("transNo"));
                        transInfo.put("sessionId", tmp.optString("sessionId"));
                        transInfo.put("tokenId", tmp.optString("tokenId"));
                        transInfo.put("productName", tmp.optString("productName"));
                        transInfo.put("customerName", tmp.optString("customerName"));
                    } else {
                        // 记录这个错误日志
                        Logger.logError(TAG, "生成订单失败,订单号为空！");
                        transInfo = errorJson("生成订单失败，订单号为空！");
                    }

                }

            } catch (Exception e) {
                // 记录这个错误日志
                Logger.logException(TAG, e);
                // Like the other error results, this one carries transStatus 02 and an empty
                // orderNo through errorJson.
                transInfo = errorJson("创建订单失败:" + e.getMessage());
            }

            return transInfo;
        }

        /**
         * 处理创建的返回结果
         *
         * @param result 创建结果
         */
        protected void handleResult(JSONObject result) {

            // Error results from createOrder carry transStatus 02 through errorJson, while a
            // successful order carries no transStatus field at all.
            if (result != null && TransStatus.getByCode(result.optString("transStatus")) == TransStatus.FAIL) {
                // 表示创建订单失败，这里直接返回结果
                PaymentCallback callback = CallbackRegistry.remove(callbackId.longValue());
                if (callback != null) {
                    callback.onResult(result.toString());
                }
            } else {
                // 生成订单成功，开始支付
                startYouniPay(result.toString());
            }

            super.onPostExecute(result);
        }

    }

}
