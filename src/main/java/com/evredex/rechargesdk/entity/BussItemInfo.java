package com.evredex.rechargesdk.entity;

import java.util.List;

/**
 * One business entry under a pay item, carrying its key, name, default pay mode, cash-usable
 * balance, promotion and activity list. The balance is held as a string, so nothing here parses it
 * as a number.
 */
public class BussItemInfo {

	private List<ActItemInfo> actItemList;
	private String cashUseableBalance;
	private String defaultPayMode;
	private String key;
	private String name;
	private String promotion;

	/**
	 * @return the actItemList
	 */
	public List<ActItemInfo> getActItemList() {
		return actItemList;
	}

	/**
	 * @return the cashUseableBalance
	 */
	public String getCashUseableBalance() {
		return cashUseableBalance;
	}

	/**
	 * @return the defaultPayMode
	 */
	public String getDefaultPayMode() {
		return defaultPayMode;
	}

	/**
	 * @return the key
	 */
	public String getKey() {
		return key;
	}

	/**
	 * @return the name
	 */
	public String getName() {
		return name;
	}

	/**
	 * @return the promotion
	 */
	public String getPromotion() {
		return promotion;
	}

	/**
	 * @param actItemList
	 *            the actItemList to set
	 */
	public void setActItemList(List<ActItemInfo> actItemList) {
		this.actItemList = actItemList;
	}

	/**
	 * @param cashUseableBalance
	 *            the cashUseableBalance to set
	 */
	public void setCashUseableBalance(String cashUseableBalance) {
		this.cashUseableBalance = cashUseableBalance;
	}

	/**
	 * @param defaultPayMode
	 *            the defaultPayMode to set
	 */
	public void setDefaultPayMode(String defaultPayMode) {
		this.defaultPayMode = defaultPayMode;
	}

	/**
	 * @param key
	 *            the key to set
	 */
	public void setKey(String key) {
		this.key = key;
	}

	/**
	 * @param name
	 *            the name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * @param promotion
	 *            the promotion to set
	 */
	public void setPromotion(String promotion) {
		this.promotion = promotion;
	}

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("{");
		strBuilder.append("key:" + key);
		strBuilder.append(";name:" + name);
		strBuilder.append(";defaultPayMode:" + defaultPayMode);
		strBuilder.append(";cashUseableBalance:" + cashUseableBalance);
		strBuilder.append(";promotion:" + promotion);
		// The activity list is printed only when it holds at least one entry. Each entry's own
		// toString is appended directly after the previous one.
		if (actItemList != null && actItemList.size() > 0) {
			strBuilder.append(";actItemList:[");
			for (ActItemInfo item : actItemList) {
				strBuilder.append(item.toString());
			}
			strBuilder.append("]");
		}
		strBuilder.append("}");
		return strBuilder.toString();
	}

}
