package com.evredex.rechargesdk.entity;

/**
 * One activity rule: a display text plus gt and le bounds, all kept as strings. Nothing here
 * parses or compares the bounds.
 */
public class RuleItemInfo {

	private String gt;
	private String le;
	private String text;

	/**
	 * @return the gt
	 */
	public String getGt() {
		return gt;
	}

	/**
	 * @return the le
	 */
	public String getLe() {
		return le;
	}

	/**
	 * @return the text
	 */
	public String getText() {
		return text;
	}

	/**
	 * @param gt
	 *            the gt to set
	 */
	public void setGt(String gt) {
		this.gt = gt;
	}

	/**
	 * @param le
	 *            the le to set
	 */
	public void setLe(String le) {
		this.le = le;
	}

	/**
	 * @param text
	 *            the text to set
	 */
	public void setText(String text) {
		this.text = text;
	}

	@Override
	public String toString() {
		StringBuilder strBuilder = new StringBuilder();
		strBuilder.append("{");
		strBuilder.append("text:" + text);
		strBuilder.append(";le:" + le);
		strBuilder.append(";gt:" + gt);
		strBuilder.append("}");
		return strBuilder.toString();
	}

}
