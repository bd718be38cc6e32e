package com.evredex.rechargesdk.entity;

import java.util.List;

/**
 * 用户可用支付方式接口返回结果Bean
 */
public class PaywayResult {

	/**
	 * The code starts as "-100", so a result never filled in still carries a non-null code.
	 */
	private String code = "-100";
	private String msg;
	private List<ItemInfo> payways;

	/**
	 * @return the code
	 */
	public String getCode() {
		return code;
	}

	/**
	 * @return the msg
	 */
	public String getMsg() {
		return msg;
	}

	/**
	 * @return the payways
	 */
	public List<ItemInfo> getPayways() {
		return payways;
	}

	/**
	 * @param code
	 *            the code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * @param msg
	 *            the msg to set
	 */
	public void setMsg(String msg) {
		this.msg = msg;
	}

	/**
	 * @param payways
	 *            the payways to set
	 */
	public void setPayways(List<ItemInfo> payways) {
		this.payways = payways;
	}

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("{");
		strBuilder.append("code=" + code);
		strBuilder.append(";msg=" + msg);
		// code and msg are always printed, even when null; payways appear only when the list is
		// non-empty.
		if (payways != null && payways.size() > 0) {
			strBuilder.append(";payways:[");
			for (ItemInfo item : payways) {
				strBuilder.append(item.toString());
			}
			strBuilder.append("]");
		}
		strBuilder.append("}");
		return strBuilder.toString();
	}

}
