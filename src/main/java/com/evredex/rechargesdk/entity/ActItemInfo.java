package com.evredex.rechargesdk.entity;

import java.util.List;

/**
 * One activity entry of a business item: an expiry, a state and the rule items under it. All
 * values are kept as strings exactly as set.
 */
public class ActItemInfo {


	private String expire;
	private List<RuleItemInfo> ruleItemList;
	private String state;

	/**
	 * @return the expire
	 */
	public String getExpire() {
		return expire;
	}

	/**
	 * @return the ruleItemList
	 */
	public List<RuleItemInfo> getRuleItemList() {
		return ruleItemList;
	}

	/**
	 * @return the state
	 */
	public String getState() {
		return state;
	}

	/**
	 * @param expire
	 *            the expire to set
	 */
	public void setExpire(String expire) {
		this.expire = expire;
	}

	/**
	 * @param ruleItemList
	 *            the ruleItemList to set
	 */
	public void setRuleItemList(List<RuleItemInfo> ruleItemList) {
		this.ruleItemList = ruleItemList;
	}

	/**
	 * @param state
	 *            the state to set
	 */
	public void setState(String state) {
		this.state = state;
	}

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("{");
		strBuilder.append("state：" + state);
		strBuilder.append(";expire:" + expire);
		// A null or empty rule list leaves the ruleItemList part out of the text, rather than
		// printing an empty bracket pair.
		if (ruleItemList != null && ruleItemList.size() > 0) {
			strBuilder.append(";ruleItemList:[");
			for (RuleItemInfo item : ruleItemList) {
				strBuilder.append(item.toString());
			}
			strBuilder.append("]");
		}
		strBuilder.append("}");
		return strBuilder.toString();
	}

}
