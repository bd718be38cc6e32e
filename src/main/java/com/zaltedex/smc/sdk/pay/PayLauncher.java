package com.zaltedex.smc.sdk.pay;

import android.content.Context;

import com.zaltedex.smc.sdk.callback.PaymentCallback;
import com.zaltedex.smc.sdk.common.SmcConfig;
import com.zaltedex.smc.sdk.common.enums.Stage;
import com.zaltedex.smc.sdk.pay.gateway.PayGatewayFactory;

import org.json.JSONObject;

/**
 * 方付通支付接口
 * 
 */
public class PayLauncher {

	/**
	 * 支付接口
	 * 
	 * @param context
	 *            android上下文
	 * @param callback
	 *            回调
	 * @param data
	 *            JSON数据格式的支付请求参数
	 * @param stage
	 *            当前开发状态
	 * @see Stage
	 */
	public static void pay(final Context context, final PaymentCallback callback, JSONObject data, Stage stage) {
		if (stage != null) {
			// 设置开发状态
			SmcConfig.setStage(stage);
		}
		PayGatewayFactory.create(context, callback, data.optString(SmcConfig.KEY_PAY_TYPE)).pay(data);
	}

}
