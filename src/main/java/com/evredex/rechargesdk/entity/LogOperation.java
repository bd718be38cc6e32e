/*
 * Fixed text labels for logging events in the pay flow: pay-mode queries, button clicks, order
 * creation, payment outcomes, payment channels and whether a payment app is installed or too old.
 * Fields declared in an interface are implicitly public, static and final, so each one is a shared
 * constant.
 */
package com.evredex.rechargesdk.entity;

public interface LogOperation {

	/**
	 * The bare QueryPayMode label sits beside its -SUCCESS and -FAILURE variants, which add the
	 * outcome after a hyphen.
	 */
	public String LOG_OPERATION_QUERYPAYMODE_SUCCESS = "QueryPayMode-SUCCESS";
	public String LOG_OPERATION_QUERYPAYMODE_FAILURE = "QueryPayMode-FAILURE";
	public String LOG_OPERATION_QUERYPAYMODE = "QueryPayMode";

	public String LOG_OPERATION_ONCLICKCLOSE = "OnClickClose";
	public String LOG_OPERATION_ONCLICKPAY = "OnClickPay";
	public String LOG_OPERATION_ONCLICKSELECTPAY = "OnClickSelectPay";

	public String LOG_OPERATION_ORDERCREATE_FAILURE = "OrderCreate-FAILURE";
	public String LOG_OPERATION_ORDERCREATE_SUCCESS = "OrderCreate-SUCCESS";

	/**
	 * Each pay outcome label uses the Pay- prefix followed by the state in capitals.
	 */
	public String LOG_OPERATION_PAY_CANCEL = "Pay-CANCEL";
	public String LOG_OPERATION_PAY_DOING = "Pay-DOING";
	public String LOG_OPERATION_PAY_FAILURE = "Pay-FAILURE";
	public String LOG_OPERATION_PAY_SUCCESS = "Pay-SUCCESS";
	public String LOG_OPERATION_PAY_TIMEOUT = "Pay-TIMEOUT";
	public String LOG_OPERATION_BALANCE = "Balance-Pay";
    public String LOG_OPERATION_ALIPAY = "ALIPay";
    public String LOG_OPERATION_WXPAY = "WXPay";
    public String LOG_OPERATION_QQ = "QQPay";
    /**
     * App checks are split per channel into installed, not installed and, for QQ and Wechat,
     * old-version labels.
     */
    public String LOG_OPERATION_ALI_APP_INSTALLED = "Ali-APP-installed";
    public String LOG_OPERATION_ALI_APP_NOT_INSTALL = "Ali-APP-not-install";
    public String LOG_OPERATION_QQ_APP_INSTALLED = "QQ-APP-installed";
    public String LOG_OPERATION_QQ_APP_NOT_INSTALL = "QQ-APP-not-install";
    public String LOG_OPERATION_QQ_APP_OLD_VERSION= "QQ-APP-old-version";
    public String LOG_OPERATION_WECHAT_APP_INSTALLED= "Wechat-APP-installed";
    public String LOG_OPERATION_WECHAT_APP_NOT_INSTALL= "Wechat-APP-not-install";
    public String LOG_OPERATION_WECHAT_APP_OLD_VERSION= "Wechat-APP-old-version";
    public String LOG_OPERATION_APP_OLD_VERSION = "Ali-APP-old-version";
    public String LOG_OPERATION_NO_SUPPORT_PAYTYPE = "No-Support-PayType";
}
