/*
 * Holds the SDK's shared constants and picks endpoints by stage. The constants cover the JSON keys
 * used in requests and results, the pay type that selects the Youni route, and the SMC package
 * name and certificate fingerprint. The gateway and version URLs come from static maps keyed by
 * Stage, so the stage last passed to setStage decides which endpoints every later lookup returns.
 * The stage starts as PROD and is one process-wide value, not a per-request setting.
 */
package com.zaltedex.smc.sdk.common;

import com.zaltedex.smc.sdk.common.enums.Stage;

import java.util.HashMap;
import java.util.Map;

/**
 * SDK 常用的配置信息
 */
public class SmcConfig {
    /**
     * 调用API时的KEY，返回值的KEY
     */
    public static final String KEY_ORDER_NO = "orderNo";
    /**
     * 调用API时的KEY，返回值的KEY
     */
    public static final String KEY_TRANS_STATUS = "transStatus";
    /**
     * 调用API时的KEY，返回值的KEY
     */
    public static final String KEY_MSG = "msg";
    /**
     * 友尼联动支付在线支付编号
     */
    public static final String PAY_TYPE_YOUNI = "PT052";
    /**
     * 支付类型key
     */
    public static final String KEY_PAY_TYPE = "payType";
    /**
     * 支付子类型key
     */
    public static final String KEY_PAY_CHANNEL = "payChannel";
    /**
     * 方付通安装包的包名
     */
    public static final String PACKAGE_NAME = "com.zaltedex.smc";
    /**
     * 方付通安装包的证书指纹
     */
    public static final String CERT_FINGERPRINT = "A9:2A:34:FF:78:3E:5B:0E:A8:D6:31:0F:36:4A:F1:13";
    public static final String STATUS_FAILED_CODE = "88";
    /**
     * 请求的网关地址
     */
    private static Map<Stage, String> gatewayUrls = new HashMap<Stage, String>();
    /**
     * 当前开发状态
     */
    private static Stage stage = Stage.PROD;

    /**
     * 版本号JSON文件的地址
     */
    private static Map<Stage, String> versionUrls = new HashMap<Stage, String>();

    static {
        // DEV, TEST and PROD each get exactly one gateway entry and one version entry; a stage
        // with no entry in a map makes the matching getter return null.
        gatewayUrls.put(Stage.DEV, "http://10.241.80.17:8080/hybridpay.htm");
        gatewayUrls.put(Stage.TEST, "http://test.payment.example/html5-gateway-general/hybridpay.htm");
        gatewayUrls.put(Stage.PROD, "https://api.payment.example/html5-gateway/hybridpay.htm");
        versionUrls.put(Stage.DEV, "http://203.0.113.10:8081/smc/smc_version.json");
        versionUrls.put(Stage.TEST, "http://203.0.113.10:8081/smc/smc_version.json");
        versionUrls.put(Stage.PROD, "http://smk.payment.example/smc/smc_version.json");
    }

    /**
     * 获取网关配置地址
     *
     * @return 返回网关配置地址
     */
    public static String getGatewayUrl() {
        // The stage is read at call time, so changing it affects only lookups made afterwards.
        return gatewayUrls.get(stage);
    }

    /**
     * 获取版本地址
     *
     * @return 获取数据版本地址
     */
    public static String getVersionUrl() {
        return versionUrls.get(stage);
    }

    /**
     * 设置开发状态
     *
     * @param stage 开发阶段
     */
    public static void setStage(Stage stage) {
        // Overwrites the process-wide stage with no locking; a null stage makes both getters
        // return null, because neither map stores a null key.
        SmcConfig.stage = stage;
    }

    /**
     * 获取开发阶段
     *
     * @return Stage
     */
    public static Stage getStage() {
        return SmcConfig.stage;
    }
}
