package com.zaltedex.smc.sdk.pay.gateway;

import android.content.Context;

import com.zaltedex.smc.sdk.callback.PaymentCallback;
import com.zaltedex.smc.sdk.common.SmcConfig;

/**
 * 支付网关工厂
 */
public class PayGatewayFactory {

    /**
     * 创建支付网关实例
     *
     * @param context
     * @param callback 回调
     * @param payType  支付方式
     * @return PayGateway
     * @see PayGateway
     * @see SmcPayGateway
     * @see YouniPayGateway
     */
    public static PayGateway create(Context context, PaymentCallback callback, String payType) {
        if (SmcConfig.PAY_TYPE_YOUNI.equals(payType)) {
            return YouniPayGateway.create(context, callback);
        }
        return SmcPayGateway.create(context, callback);
    }
}
