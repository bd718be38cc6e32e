package com.evredex.rechargesdk.entity;

import java.io.Serializable;

/**
 * 请求支付时，传递进来的参数值实体
 */
public class RechargeData implements Serializable {

	/**
	 * Serializable with a fixed version id, so instances can be written with Java serialization;
	 * changing the fields does not change this id.
	 */
	private static final long serialVersionUID = 1L;
	private String goodName;
	private String md5Key;
	/**
	 * Money is a double, so it is held as a binary approximation. CommonUtils prints it with
	 * String.valueOf, giving 10.0 for ten.
	 */
	private double money;
	/**
	 * Unlike the int partner in PaywayRequestData, this Integer may be null.
	 */
	private Integer partner;
	/**
	 * Both parameter builders in CommonUtils skip getPayTypes, so payTypes never enters request or
	 * sign parameters.
	 */
	private String payTypes;
	private String tip;
	private String userName;

	/**
	 * @return the goodName
	 */
	public String getGoodName() {
		return goodName;
	}

	/**
	 * @return the md5Key
	 */
	public String getMd5Key() {
		return md5Key;
	}

	/**
	 * @return the money
	 */
	public double getMoney() {
		return money;
	}

	/**
	 * @return the partner
	 */
	public Integer getPartner() {
		return partner;
	}

	/**
	 * @return the payTypes
	 */
	public String getPayTypes() {
		return payTypes;
	}

	/**
	 * @return the tip
	 */
	public String getTip() {
		return tip;
	}

	/**
	 * @return the userName
	 */
	public String getUserName() {
		return userName;
	}

	/**
	 * @param goodName
	 *            the goodName to set
	 */
	public void setGoodName(String goodName) {
		this.goodName = goodName;
	}

	/**
	 * @param md5Key
	 *            the md5Key to set
	 */
	public void setMd5Key(String md5Key) {
		this.md5Key = md5Key;
	}

	/**
	 * @param money
	 *            the money to set
	 */
	public void setMoney(double money) {
		this.money = money;
	}

	/**
	 * @param partner
	 *            the partner to set
	 */
	public void setPartner(Integer partner) {
		this.partner = partner;
	}

	/**
	 * @param payTypes
	 *            the payTypes to set
	 */
	public void setPayTypes(String payTypes) {
		this.payTypes = payTypes;
	}

	/**
	 * @param tip
	 *            the tip to set
	 */
	public void setTip(String tip) {
		this.tip = tip;
	}

	/**
	 * @param userName
	 *            the userName to set
	 */
	public void setUserName(String userName) {
		this.userName = userName;
	}

}
