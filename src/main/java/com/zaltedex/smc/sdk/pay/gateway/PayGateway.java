package com.zaltedex.smc.sdk.pay.gateway;

import org.json.JSONObject;

/**
 * 支付网关
 */
public interface PayGateway {
    /**
     * 调用支付方法
     *
     * @param request JSON格式的请求参数
     */
    public void pay(JSONObject request);

}
