package com.evredex.rechargesdk.entity;

/**
 * 支付类型数值对象
 */
public class PayTypeEntity {

	/**
	 * Every field is a plain string with no default, so an unset id, logo URL, name or tip reads
	 * back as null. No toString is defined here.
	 */
	private String id;
	private String logoUrl;
	private String payTypeName;
	private String payTypeTip;

	/**
	 * @return the id
	 */
	public String getId() {
		return id;
	}

	/**
	 * @return the logoUrl
	 */
	public String getLogoUrl() {
		return logoUrl;
	}

	/**
	 * @return the payTypeName
	 */
	public String getPayTypeName() {
		return payTypeName;
	}

	/**
	 * @return the payTypeTip
	 */
	public String getPayTypeTip() {
		return payTypeTip;
	}

	/**
	 * @param id
	 *            the id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * @param logoUrl
	 *            the logoUrl to set
	 */
	public void setLogoUrl(String logoUrl) {
		this.logoUrl = logoUrl;
	}

	/**
	 * @param payTypeName
	 *            the payTypeName to set
	 */
	public void setPayTypeName(String payTypeName) {
		this.payTypeName = payTypeName;
	}

	/**
	 * @param payTypeTip
	 *            the payTypeTip to set
	 */
	public void setPayTypeTip(String payTypeTip) {
		this.payTypeTip = payTypeTip;
	}

}
