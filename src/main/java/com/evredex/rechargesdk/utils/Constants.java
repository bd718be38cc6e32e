/*
 * Shared constants for the pay SDK: the log tag, pay-mode and sub-channel codes, the gateway
 * address, partner ids and keys, and a static userName. Several fields are non-final and can be
 * reassigned at run time by any class.
 */
package com.evredex.rechargesdk.utils;

public class Constants {
	/** tag标签 */
	public static final String TAG = "SWPaySDK";

	/** 基础标识 */
	public static final int BASE_ID = 0;

	/** 请求支付变量 */
	public static final int RQF_PAY = 1 + BASE_ID;

	/** 支付宝 */
	public static final String PAYMODE_ALIPAY = "10026";
	/** 余额 */
	public static final String PAYMODE_BALANCE = "10018";
	/** QQ */
	public static final String PAYMODE_MQQPAY = "10013";
	/** wxpay */
	public static final String PAYMODE_WXPAY = "10011";
	
	/** url */
	public static final String URL_GATEWAY = "https://pay.example/gateway.do";

	/**
	 * Sub-channel codes kept as strings alongside the PAYMODE codes; WXPAY has two of them.
	 */
	public static final String PAYMODE_SUBCHANNEL_ALIPAY = "1036";
	public static final String PAYMODE_SUBCHANNEL_BALANCE = "1025";
	public static final String PAYMODE_SUBCHANNEL_MQQPAY = "1019";
	public static final String PAYMODE_SUBCHANNEL_WXPAY_PUFA = "1037";
	public static final String PAYMODE_SUBCHANNEL_WXPAY_ORIGINAL = "1028";
	
	/**logsdkid*/
	public static int PARTNER_LOG = 800201;
	/**logmd5*/
	public static String MD5_LOG = "YOUR_LOG_MD5_KEY";
	/**cpmd5*/
	public static String MD5_CP = "YOUR_CP_MD5_KEY";
	
	/**
	 * Not final, so after startup it can differ from PARTNER_LOG even though both start equal.
	 */
	public static int PARTNER_CP = 800201;
	public static final String SW_APP_VERSION = "SWPaySDK/3.2.1";
	/** userName:用户登录的userName */
	public static String userName = "";
	
	
}
