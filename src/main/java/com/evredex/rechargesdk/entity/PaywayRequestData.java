package com.evredex.rechargesdk.entity;

/**
 * Request bean for the pay-mode query. CommonUtils turns its getters into parameters by
 * reflection, so each getter name becomes a key with its first letter lowercased.
 */
public class PaywayRequestData {
	private String balance;
	/**
	 * getMd5_key is left out of request parameters but kept for signing, where sortParamForSign
	 * moves its value to the end.
	 */
	private String md5_key;
	/**
	 * partner is a primitive int, so an unset partner is sent as "0" and never left out.
	 */
	private int partner;
	private String sign;
	/**
	 * service and type have fixed defaults and no setters, so every instance sends query_pay_mode
	 * and type 1.
	 */
	private String service = "query_pay_mode";

	private String t_payModes;

	private String time;
	private String type = "1";
	private String userName;

	public PaywayRequestData() {
	}

	/**
	 * @return the balance
	 */
	public String getBalance() {
		return balance;
	}

	/**
	 * @return the md5_key
	 */
	public String getMd5_key() {
		return md5_key;
	}

	/**
	 * @return the partner
	 */
	public int getPartner() {
		return partner;
	}

	/**
	 * @return the service
	 */
	public String getService() {
		return service;
	}

	/**
	 * @return the sign
	 */
	public String getSign() {
		return sign;
	}

	public String getT_payModes() {
		return t_payModes;
	}

	/**
	 * @return the time
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @return the type
	 */
	public String getType() {
		return type;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param balance
	 *            the balance to set
	 */
	public void setBalance(String balance) {
		this.balance = balance;
	}

	/**
	 * @param md5_key
	 *            the md5_key to set
	 */
	public void setMd5_key(String md5_key) {
		this.md5_key = md5_key;
	}

	/**
	 * @param partner
	 *            the partner to set
	 */
	public void setPartner(int partner) {
		this.partner = partner;
	}

	/**
	 * @param sign
	 *            the sign to set
	 */
	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setT_payModes(String t_payModes) {
		this.t_payModes = t_payModes;
	}

	/**
	 * @param time
	 *            the time to set
	 */
	public void setTime(String time) {
		this.time = time;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
